/*
 * Checks the report model's rules with no server: how DetectReport.parse orders items and reads
 * times, how DetectItem.resolve clears errors and sets its result, and how ItemIds formats one or
 * several ids.
 */
package com.ss.union.sdk.debug.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ss.union.sdk.debug.model.DetectResult;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportRulesTest {

    @Test
    public void reportPutsFailedFirstAndReadsSecondsAsTimes() {
        DetectReport report = new DetectReport();
        // The item with successful 2 comes first, the two with 1 keep their input order, and the
        // one with 0 comes last as UN_DETECTION. created_at is given in seconds and finished_at in
        // milliseconds, and both must format to the same minute as their millisecond values.
        report.parse("{\"id\":7,\"created_at\":1700000000,\"finished_at\":1700000060000,\"detect_items\":["
                + "{\"key\":\"init\",\"successful\":0},"
                + "{\"key\":\"ad\",\"successful\":1},"
                + "{\"key\":\"applog\",\"successful\":2,\"errors\":[\"e1\",\"e2\"]},"
                + "{\"key\":\"privacy\",\"successful\":1,\"errors\":[\"old\"]}]}");
        assertEquals(7, report.id);
        assertEquals("applog", report.items.get(0).key);
        assertEquals("ad", report.items.get(1).key);
        assertEquals("privacy", report.items.get(2).key);
        assertEquals("init", report.items.get(3).key);
        assertTrue(report.items.get(0).hasErrors);
        assertEquals("1、e1\n2、e2", report.items.get(0).getErrorText());
        // errors listed on a passed item do not make it an item with errors
        assertFalse(report.items.get(2).hasErrors);
        assertEquals(DetectResult.UN_DETECTION, report.items.get(3).getResult());
        // The pattern uses the default time zone, the same one the report formats with, so the
        // expected strings match on any machine.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        assertEquals(format.format(new Date(1700000000000L)), report.getCreatedTime());
        assertEquals(format.format(new Date(1700000060000L)), report.getFinishedTime());

        DetectReport empty = new DetectReport();
        empty.parse("{\"id\":8,\"detect_items\":[]}");
        // An empty detect_items array leaves items null rather than an empty list, so callers must
        // check for null before iterating.
        assertNull(empty.items);
    }

    @Test
    public void resolveRemovesOnlyTheFirstMatchingErrorOnPass() {
        DetectItem item = new DetectItem("ad", "广告");
        // The same text is added twice. After one PASS resolve only the callback error is left,
        // even though the callback text also starts with the resolved name.
        item.addError("激励视频广告加载，检测未通过");
        item.addError("激励视频广告加载成功回调，检测未通过");
        item.addError("激励视频广告加载，检测未通过");

        item.resolve("激励视频广告加载", DetectResult.PASS);
        // Any resolve marks the item finished, but the result stays FAIL while any error remains.
        assertTrue(item.finished);
        assertTrue(item.hasErrors);
        assertEquals(DetectResult.FAIL, item.getResult());
        assertEquals("1、激励视频广告加载成功回调，检测未通过", item.getErrorText());

        // A FAIL resolve never removes anything, so the last error and the FAIL result stay.
        item.resolve("激励视频广告加载成功回调", DetectResult.FAIL);
        assertEquals(DetectResult.FAIL, item.getResult());

        item.resolve("激励视频广告加载成功回调", DetectResult.PASS);
        assertFalse(item.hasErrors);
        assertEquals(DetectResult.PASS, item.getResult());
        // Once no errors are left, the JSON drops the "errors" key and writes successful as 1 for
        // PASS.
        assertFalse(item.toJson().has("errors"));
        assertEquals(1, item.toJson().optInt("successful"));

        // with no errors at all, a FAIL still ends as PASS
        DetectItem bare = new DetectItem("init", "初始化");
        bare.resolve("x", DetectResult.FAIL);
        assertEquals(DetectResult.PASS, bare.getResult());
    }

    @Test
    public void describeNumbersSeveralIdsAndKeepsOneBare() {
        ItemIds ids = new ItemIds();
        // No ids gives an empty string, and a single id is shown bare with no "ID1：" label.
        assertEquals("", ids.describe());
        ids.addId("101");
        assertEquals("101", ids.describe());
        ids.addId("102");
        // A repeated id is ignored, so the list stays at two.
        ids.addId("101");
        assertEquals("ID1：101\nID2：102", ids.describe());
        // No quotes appear in the output, so the ids are written to JSON as numbers, not strings.
        assertEquals("[101,102]", ids.toJsonArray().toString());
    }
}
