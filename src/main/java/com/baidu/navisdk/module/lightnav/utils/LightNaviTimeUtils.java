/*
 * Formats durations and estimated arrival times as localized strings. formatArriveTime adds the
 * remaining seconds to the current time and formats the result as HH:mm. It then picks a template:
 * same day, tomorrow, the day after, or a weekday name, using getDayDifference to count calendar
 * days. Every result starts with the arrive-time prefix string.
 */
package com.baidu.navisdk.module.lightnav.utils;

import com.baidu.navisdk.R;
import com.baidu.navisdk.ui.util.ResourceUtils;
import com.baidu.navisdk.util.common.DateUtils;
import com.baidu.navisdk.util.common.DistanceFormatter;
import com.baidu.navisdk.util.common.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class LightNaviTimeUtils {
    /**
     * 时间格式转换
     */
    public static String formatDuration(int time) {
        // Formatting is delegated to DistanceFormatter with the ZH unit; the int is passed
        // unchanged.
        StringBuffer sb = new StringBuffer();
        DistanceFormatter.format(time, DistanceFormatter.DistanceUnit.ZH, sb);
        return sb.toString();
    }

    /**
     * 格式化预计到达时间
     *
     * @param leftTime 剩余秒数
     */
    public static String formatArriveTime(int leftTime) {
        long currentTimeMillis = System.currentTimeMillis();
        Date date = new Date(currentTimeMillis);
        // leftTime * 1000 is computed in int before widening, so values above 2147483 seconds wrap
        // before they are added.
        Date arriveTime = new Date(currentTimeMillis + leftTime * 1000);
        SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm");
        final String arriveTimeStr = hhmm.format(arriveTime);
        String timeStr = null;
        GregorianCalendar cdI = new GregorianCalendar();
        cdI.setTime(date);
        GregorianCalendar cdA = new GregorianCalendar();
        cdA.setTime(arriveTime);
        // Only the day of the month is compared, so an arrival on the same date one month later
        // also takes the same-day branch.
        if (cdI.get(Calendar.DAY_OF_MONTH) == cdA.get(Calendar.DAY_OF_MONTH)) {
            // 不隔天不显示跨越了几天
            timeStr = String.format(ResourceUtils.getString(R.string.nsdk_string_rg_arrive_time), arriveTimeStr);
        } else {
            // 隔天
            int dayDifference = getDayDifference(date, arriveTime);
            // Example: at 23:30 with 3600 s left, the arrival is 00:30 and the day of month
            // differs, so the difference is 1 and the tomorrow template is used. A difference of 0
            // or less falls back to the plain template.
            if (dayDifference == 1) {
                // 明天
                timeStr = String.format(ResourceUtils.getString(R.string.nsdk_string_rg_arrive_time_at_tomorrow), arriveTimeStr);
            } else if (dayDifference == 2) {
                // 后天
                timeStr = String.format(ResourceUtils.getString(R.string.nsdk_string_rg_arrive_time_at_after_tomorrow), arriveTimeStr);
            } else if (dayDifference > 2) {
                // 显示星期几..
                String weekDayUtil = DateUtils.getWeekDay(arriveTime);
                timeStr = String.format(ResourceUtils.getString(R.string.nsdk_string_rg_arrive_time_at_week_day), weekDayUtil, arriveTimeStr);
            } else {
                // 出错
                timeStr = String.format(ResourceUtils.getString(R.string.nsdk_string_rg_arrive_time), arriveTimeStr);
            }
        }
        // Prepended after the template is chosen, so all branches share the prefix.
        String prefix = ResourceUtils.getString(R.string.nsdk_string_rg_arrive_time_prefix);
        timeStr = prefix + timeStr;
        return timeStr;
    }

    /**
     * 计算天数差
     *
     * @param dateT 实际到达日期
     * @param dateA 当前时间日期
     */

    public static int getDayDifference(Date dateA, Date dateT) {
        // The raw millisecond difference is kept as the fallback if parsing fails.
        long timeDifference = dateT.getTime() - dateA.getTime();
        try {
            // Round-tripping through yyyy-MM-dd truncates both dates to midnight in the default
            // time zone, so the difference counts calendar days, not 24-hour spans.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date d1 = sdf.parse(sdf.format(dateA));
            Date d2 = sdf.parse(sdf.format(dateT));
            timeDifference = d2.getTime() - d1.getTime();
        } catch (Exception e2) {
            if (LogUtil.LOGGABLE) {
                e2.printStackTrace();
            }
        }
        // Example: 23:30 and 00:30 the next day give midnights 86400000 ms apart, so the result is
        // 1; the raw fallback would give 3600000 / 86400000 = 0.
        return ((int) (timeDifference / 86400000));
    }
}
