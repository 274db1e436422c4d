/*
 * Checks the POI search helper: three search calls become engine command requests that come back
 * to the caller's handler, and two local utilities sort POIs by distance and cut long keywords.
 * The handler copies each message with Message.obtain because the looper recycles the original
 * once handleMessage returns. The main looper must be idled before the answers are read.
 */
package com.baidu.navisdk.module.nearbysearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.navisdk.logic.CommandRequest;
import com.baidu.navisdk.model.datastruct.BestWayPoi;
import com.baidu.navisdk.model.datastruct.SearchPager;
import com.baidu.navisdk.module.nearbysearch.poisearch.PoiSearchHelper;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PoiSearchHelperTest {

    @Test
    public void searchesGoToTheEngineAndAnswerTheCallersHandler() {
        List<Message> answers = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                answers.add(Message.obtain(msg));
            }
        };
        // An empty GeoPoint and a null pager are refused with false and send nothing, so exactly
        // three answers arrive, in call order.
        GeoPoint point = new GeoPoint(116400000, 39900000);
        assertFalse(PoiSearchHelper.searchByPoint(new GeoPoint(), 5, handler));
        assertTrue(PoiSearchHelper.searchByPoint(point, 5, handler));
        assertTrue(PoiSearchHelper.searchByPointWithType(point, 3, 6, handler));
        SearchPager pager = new SearchPager();
        assertFalse(PoiSearchHelper.searchWithPager(null, 7, handler));
        assertTrue(PoiSearchHelper.searchWithPager(pager, 7, handler));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, answers.size());
        // searchByPoint answers with what 1003 and the caller's 5 in arg2 and asks for NetMode 2,
        // while the typed search asks for NetMode 1 with type 3; latitude travels in E6 units.
        CommandRequest byPoint = (CommandRequest) answers.get(0).obj;
        assertEquals(1003, answers.get(0).what);
        assertEquals(5, answers.get(0).arg2);
        assertEquals("cmd.search.bypoint", byPoint.command);
        assertEquals(2, byPoint.params.getInt("NetMode"));
        assertEquals(39900000, byPoint.params.getInt("Latitude"));
        CommandRequest withType = (CommandRequest) answers.get(1).obj;
        assertEquals(1, withType.params.getInt("NetMode"));
        assertEquals(3, withType.params.getInt("SearchType"));
        // The pager search answers with 1005 and passes the caller's pager object itself as data.
        assertEquals(1005, answers.get(2).what);
        assertEquals("cmd.search.with.pager", ((CommandRequest) answers.get(2).obj).command);
        assertSame(pager, ((CommandRequest) answers.get(2).obj).data);
    }

    @Test
    public void poisAreSortedByDistanceAndKeywordsTrimmed() {
        ArrayList<BestWayPoi> pois = new ArrayList<>();
        // Each spec is name, longitude, latitude; from the origin, near (10,10) and same (10,-10)
        // are equally far, so only their pair is checked as the first two, followed by mid at 100
        // and far at 300.
        for (String spec : new String[] {"far 300 0", "near 10 10", "mid 0 -100", "same 10 -10"}) {
            String[] parts = spec.split(" ");
            BestWayPoi poi = new BestWayPoi();
            poi.name = parts[0];
            poi.location = new GeoPoint(Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
            pois.add(poi);
        }
        PoiSearchHelper.sortPoisByDistance(new GeoPoint(0, 0), pois);
        List<String> names = new ArrayList<>();
        for (BestWayPoi poi : pois) {
            names.add(poi.name);
        }
        assertTrue(names.subList(0, 2).containsAll(Arrays.asList("near", "same")));
        assertEquals(Arrays.asList("mid", "far"), names.subList(2, 4));

        // A 200-character keyword is cut to 127 characters, a short one is kept as it is, and null
        // becomes an empty string.
        char[] longKeyword = new char[200];
        Arrays.fill(longKeyword, '油');
        assertEquals(127, PoiSearchHelper.trimKeywordByLength(new String(longKeyword)).length());
        assertEquals("加油站", PoiSearchHelper.trimKeywordByLength("加油站"));
        assertEquals("", PoiSearchHelper.trimKeywordByLength(null));
    }
}
