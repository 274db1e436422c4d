/*
 * Turns one voice entry into a mutable bean, from a JSON object string, from a JSON array of them,
 * or from a download task Bundle. fromJson reads every field with opt* defaults, parses
 * child_voices through VoiceAudition.fromJson and then lets listen_url replace the audition's mp3.
 * listFromJson and listFromBundles map each element through the single-item builders, and
 * findByName scans a list by id. Parse errors are logged and swallowed, so callers always get a
 * bean or list back, possibly empty or partial. equals and hashCode use only id, so beans with
 * equal ids count as the same voice in sets and maps.
 */
package com.baidu.navisdk.ui.navivoice.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.navisdk.util.common.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoiceItemDataBean {
    public String id;
    public String name;
    public String voiceUrl;
    /**
     * Starts as an empty audition so getAudition never returns null on a fresh bean; fromJson
     * replaces it with the parsed one.
     */
    public VoiceAudition audition = new VoiceAudition();
    public String imageUrl;
    public String gifUrl;
    public String pic;
    /**
     * Still filled from image_type by fromJson and printed by toString.
     */
    @Deprecated
    public int imageType;
    public String videoUrl;
    public int downloadNum;
    public int size;
    public String md5;
    public String videoMd5;
    public String description;
    public String symbol;
    public String link;

    /**
     * Starts at 0 and only changes through setAuditionStatus; none of the parsers here touch it.
     */
    public int auditionStatus = 0;

    /**
     * Fresh beans start at progress 0 and status 0; fromBundle switches this to status 4 and
     * progress 100.
     */
    public DownloadBean download = new DownloadBean();
    public boolean isRecommend = false;
    public String recommendImageUrl;
    public String shareUrl;
    public String listenUrl;
    /**
     * No parser here sets this; it only changes through setVoiceStatus.
     */
    public int voiceStatus;

    public String userIcon;
    public String userName;
    public boolean isVip;
    /**
     * Set to 4 both when produce_status is missing from the JSON and for every bean built from a
     * Bundle.
     */
    public int produceStatus;
    public int isPublished;
    public int remainTime;
    public int queueNum;
    public boolean canUpdate;

    /**
     * Only the JSONObject constructor can throw here, because the opt* getters return defaults and
     * VoiceAudition.fromJson catches its own errors. A string that is not a JSON object therefore
     * yields a bean whose fields all keep their defaults.
     */
    public static VoiceItemDataBean fromJson(String data) {
        VoiceItemDataBean bean = new VoiceItemDataBean();
        try {
            JSONObject object = new JSONObject(data);

            // The explicit "" fallback is redundant with optString's own default for a missing
            // key, so a missing id gives "" and hasId returns false.
            bean.id = object.optString("id", "");
            bean.name = object.optString("name");
            bean.voiceUrl = object.optString("voice_url");
            bean.imageUrl = object.optString("image_url");
            bean.imageType = object.optInt("image_type");
            bean.pic = object.optString("pic");
            bean.videoUrl = object.optString("video_url");
            bean.downloadNum = object.optInt("download_num");
            bean.description = object.optString("description", "");
            bean.size = object.optInt("size");
            bean.md5 = object.optString("md5");
            bean.videoMd5 = object.optString("video_md5");
            bean.link = object.optString("link");
            bean.recommendImageUrl = object.optString("recommend_image_url");
            bean.gifUrl = object.optString("gif_url");
            // child_voices is read as text and parsed again; when the key is missing, the empty
            // string fails to parse and an empty audition is kept.
            bean.audition = VoiceAudition.fromJson(object.optString("child_voices"));
            bean.listenUrl = object.optString("listen_url");
            // A non-empty listen_url overrides the parsed mp3. For example, child_voices mp3
            // "a.mp3" with listen_url "b.mp3" makes getPlayableUrl return "b.mp3".
            if (!TextUtils.isEmpty(bean.listenUrl)) {
                bean.audition.setMp3(bean.listenUrl);
            }

            bean.userIcon = object.optString("user_icon");
            bean.userName = object.optString("username");
            // Only the value 1 counts as true; 0, 2 or a missing key all give false. is_can_update
            // below follows the same rule.
            bean.isVip = object.optInt("is_vip", 0) == 1;
            bean.produceStatus = object.optInt("produce_status", 4);
            bean.isPublished = object.optInt("is_published", 0);
            bean.remainTime = object.optInt("remain_time");
            bean.queueNum = object.optInt("queue_num");
            bean.canUpdate = object.optInt("is_can_update", 0) == 1;

        } catch (JSONException e) {
            LogUtil.e("voice_page", "jsonObject parse error");
        }
        return bean;
    }

    /**
     * Each element is fetched as text and parsed again by fromJson. A failure stops the loop, but
     * items added before it stay in the list; a non-array string gives an empty list.
     */
    public static List<VoiceItemDataBean> listFromJson(String data) {
        List<VoiceItemDataBean> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                String childJSON = array.getString(i);
                VoiceItemDataBean bean = VoiceItemDataBean.fromJson(childJSON);
                list.add(bean);
            }
        } catch (JSONException e) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("VoiceItemDataBean", "createListFromJson(), data = " + data + " e = " + e);
            }
            if (LogUtil.LOGGABLE) {
                LogUtil.e("VoiceItemDataBean", "createListFromJson(), data = " + data + " e = " + e);
            }
        }
        return list;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }


    /**
     * Only id is compared, with TextUtils.equals, so two beans with null ids are equal. The exact
     * class check makes a subclass instance never equal to a base instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || VoiceItemDataBean.class != o.getClass()) return false;
        VoiceItemDataBean bean = (VoiceItemDataBean) o;
        return TextUtils.equals(id, bean.id);
    }

    public int getDownloadNum() {
        return downloadNum;
    }

    public int getSize() {
        return size;
    }

    public String getLink() {
        return link;
    }

    /**
     * Consistent with equals: a null id hashes to 0, otherwise the id's own hash.
     */
    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    public int getAuditionStatus() {
        return auditionStatus;
    }

    public String getDescription() {
        return description;
    }

    public DownloadBean getDownload() {
        return download;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public String getPic() {
        return pic;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isVip() {
        return isVip;
    }

    public int getProduceStatus() {
        return produceStatus;
    }

    public int getIsPublished() {
        return isPublished;
    }

    public int getRemainTime() {
        return remainTime;
    }

    public int getQueueNum() {
        return queueNum;
    }

    @Override
    public String toString() {
        // description is printed under the label tag, and shareUrl, voiceStatus and canUpdate are
        // left out.
        return "VoiceItemDataBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", voiceUrl='" + voiceUrl + '\'' +
                ", audition=" + audition +
                ", imageUrl='" + imageUrl + '\'' +
                ", gifUrl='" + gifUrl + '\'' +
                ", pic='" + pic + '\'' +
                ", imageType=" + imageType +
                ", videoUrl='" + videoUrl + '\'' +
                ", downloadNum=" + downloadNum +
                ", size=" + size +
                ", md5='" + md5 + '\'' +
                ", videoMd5='" + videoMd5 + '\'' +
                ", tag='" + description + '\'' +
                ", symbol='" + symbol + '\'' +
                ", link='" + link + '\'' +
                ", auditionStatus=" + auditionStatus +
                ", download=" + download +
                ", isRecommend=" + isRecommend +
                ", recommendImageUrl='" + recommendImageUrl + '\'' +
                ", listenUrl='" + listenUrl + '\'' +
                ", userIcon='" + userIcon + '\'' +
                ", userName='" + userName + '\'' +
                ", isVip=" + isVip +
                ", produceStatus=" + produceStatus +
                ", isPublished=" + isPublished +
                ", remainTime=" + remainTime +
                ", queueNum=" + queueNum +
                '}';
    }

    public int getVoiceStatus() {
        return voiceStatus;
    }

    /**
     * False for both null and "" ids, so a bean parsed without an id reports none.
     */
    public boolean hasId() {
        return !TextUtils.isEmpty(id);
    }

    /**
     * 分享地址
     */
    public String getShareUrl() {
        return shareUrl;
    }

    public boolean canUpdate() {
        return canUpdate;
    }

    public String getName() {
        return name;
    }

    public VoiceAudition getAudition() {
        return audition;
    }

    public void setDescription(String desc) {
        this.description = desc;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setIsPublished(int isPublished) {
        this.isPublished = isPublished;
    }

    public void setVoiceStatus(int status) {
        this.voiceStatus = status;
    }

    public String getId() {
        return id;
    }

    public void setAuditionStatus(int status) {
        this.auditionStatus = status;
    }


    /**
     * Holds up to three URLs for the same audition clip in different formats.
     */
    public static class VoiceAudition {
        public String wav;
        public String ogg;
        public String mp3;

        public static VoiceAudition fromJson(String data) {
            VoiceAudition voice = new VoiceAudition();
            try {
                JSONObject object = new JSONObject(data);
                voice.mp3 = object.optString("mp3");
                // Reads the upper-case key OGG, unlike the lower-case mp3 and wav keys.
                voice.ogg = object.optString("OGG");
                voice.wav = object.optString("wav");
            } catch (JSONException e) {
                LogUtil.e("voice_page", "json parse error");
            }
            return voice;
        }

        public void setMp3(String mp3) {
            this.mp3 = mp3;
        }

        /**
         * Preference order is mp3, then wav, then ogg. For example, mp3 "" and wav "w.wav" give
         * "w.wav". ogg is returned even when it is empty or null, so callers must check the
         * result.
         */
        public String getPlayableUrl() {
            if (!TextUtils.isEmpty(mp3)) {
                return mp3;
            } else if (!TextUtils.isEmpty(wav)) {
                return wav;
            }
            return ogg;
        }
    }

    /**
     * Builds an already downloaded voice from a download task bundle.
     */
    public static VoiceItemDataBean fromBundle(Bundle bundle) {
        // Download status, progress and produceStatus are fixed at 4, 100 and 4 whatever the
        // bundle holds. SIZE is a long narrowed to int, so values above Integer.MAX_VALUE wrap;
        // for example, 3000000000 becomes negative.
        VoiceItemDataBean bean = new VoiceItemDataBean();
        bean.id = bundle.getString("TASKID");
        bean.size = (int) bundle.getLong("SIZE");
        bean.downloadNum = bundle.getInt("DOWNLOAD_CNT");
        bean.getDownload().setStatus(4);
        bean.getDownload().setProgress(100);
        bean.name = bundle.getString("NAME");
        bean.description = bundle.getString("DESCRIPTION");
        bean.voiceUrl = bundle.getString("DOWNLOAD_URL");
        bean.imageUrl = bundle.getString("IMAGE_URL");
        bean.md5 = bundle.getString("MD5");
        // LISTEN_URL goes into mp3 so getPlayableUrl returns it first. If the key is absent, mp3
        // becomes null and the playable URL falls through to the still-null wav and ogg.
        bean.getAudition().setMp3(bundle.getString("LISTEN_URL"));
        bean.produceStatus = 4;
        return bean;
    }

    /**
     * A null or empty input gives a new empty list; otherwise there is one bean per bundle, in the
     * same order.
     */
    public static List<VoiceItemDataBean> listFromBundles(List<Bundle> bundles) {
        List<VoiceItemDataBean> list = new ArrayList<VoiceItemDataBean>();
        if (bundles == null || bundles.isEmpty()) {
            return list;
        }
        for (Bundle bundle : bundles) {
            list.add(VoiceItemDataBean.fromBundle(bundle));
        }
        return list;
    }

    /**
     * The given string is compared with each item's id, not its name field. The first match wins,
     * and null is returned for a null list or when nothing matches.
     */
    public static VoiceItemDataBean findByName(List<VoiceItemDataBean> list, String name) {

        if (list == null) {
            return null;
        }

        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).getId(), name)) {
                return list.get(i);
            }
        }

        return null;
    }

    public String getRecommendImageUrl() {
        return recommendImageUrl;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * getDownload hands out this same object, so changing the returned bean changes this voice's
     * download state.
     */
    public void setDownload(DownloadBean download) {
        this.download = download;
    }

    /**
     * VoiceListBean.fromJson sets this only for entries from the recommend array.
     */
    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }
}
