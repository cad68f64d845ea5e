/*
 * Tests RuleDriver's pass/fail for each colour against retro rules and metrics loaded into the
 * caches. @Before fills those caches from one JSON string. run builds a CachedSign with White (id
 * 1) and Red (id 2), calls calculatePassFail, and turns the ColorResult list from the callback
 * into "id pass|fail rationale" parts joined by " | ". Cases cover both drivers on shared metrics,
 * the White-on-Red ratio, refusals and a null sign.
 */
package com.valsatia.signatlas.retroreflectometer.ruledriver;

import static org.junit.Assert.assertEquals;

import com.valsatia.signatlas.Utils;
import com.valsatia.signatlas.model.CachedSign;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RuleDriverTest {
  /**
   * Rationale text for sign sheeting 1 against the required level 2 of the environment-1 metrics.
   */
  private static final String SHEET_1 = "sheeting level (1) is below the minimum sheeting level for this environment (2)";

  /** Rules 1 (Retro_Default) and 2 (Retro_WhiteOnRed) with the same metrics; 3 has none; 4 no driver. */
  @Before
  public void cacheRules() {
    StringBuilder metrics = new StringBuilder();
    // Fields per row: metric, colour id, colour name, environment, min reading, min sheeting
    // level. Environment 2 has only a White metric, which case four below relies on.
    String[] m = {"1,1,White,1,50,2", "2,2,Red,1,7,2", "3,1,White,2,35,1"};
    for (String rule : new String[] {"1", "2"})
      for (String row : m) {
        String[] f = row.split(",");
        // Metric ids join rule id and row id, so rule 2's first row becomes '21'. Rules 1 and 2
        // get identical metrics.
        metrics.append(String.format("{metric_id:'%s%s',retro_rule_id:'%s',color_id:'%s',color_name:'%s',environment_id:'%s',min_reading:'%s',min_sheeting_level:'%s'},",
            rule, f[0], rule, f[1], f[2], f[3], f[4], f[5]));
      }
    // Rule 3 has a driver but no metrics, and rule 4 has an empty driver; each drives its own
    // refusal case.
    Utils.populateCaches("{aRetroMetrics:[" + metrics + "], aRetroRules:[{retro_rule_id:'1',rule_name:'Std',rule_driver:'Retro_Default'},"
        + "{retro_rule_id:'2',rule_name:'WoR',rule_driver:'Retro_WhiteOnRed'},{retro_rule_id:'3',rule_name:'Empty',rule_driver:'Retro_Default'},"
        + "{retro_rule_id:'4',rule_name:'None',rule_driver:''}]}");
  }

  /** Runs RuleDriver for a White (1) and Red (2) sign; "id pass|fail rationale" per colour. */
  private static String run(String rule, String sheeting, String env, String data) throws Exception {
    CachedSign sign = new CachedSign();
    sign.setRetroColorsJson("[{retro_color_id:'1',color_name:'White'},{retro_color_id:'2',color_name:'Red'}]");
    sign.setRetroRuleId(rule);
    sign.setSheetingLevel(sheeting);
    // Results are added in the order the callback gets them, so the expected strings list White
    // before Red.
    List<String> out = new ArrayList<>();
    new RuleDriver(sign, env, new JSONObject(data), results -> {
      for (ColorResult r : results) out.add(r.getRetroColorId() + (r.didPass() ? " pass " : " fail ") + r.getRationale());
    }).calculatePassFail();
    return String.join(" | ", out);
  }

  private static String readings(String white, String red) {
    // Readings are keyed by colour id, and each one holds only the 0.2-degree value.
    return "{'1':{reading_02_degree:'" + white + "'},'2':{reading_02_degree:'" + red + "'}}";
  }

  @Test
  public void bothDriversCheckReadingMetricAndSheetingPerColour() throws Exception {
    // Columns: sheeting, environment, readings, expected. White 49.9 is below 50 and fails. White
    // 35 in environment 2 meets its minimum of 35, but Red has no metric there. With sheeting 1
    // below 2, White passes its reading and still fails; Red fails both checks, joined by "<br/>".
    String[][] cases = {
        {"2", "1", readings("50", "7"), "1 pass White: Pass. | 2 pass Red: Pass."},
        {"2", "1", readings("49.9", "7"), "1 fail White reading of 49.9 is below the minimum of 50.0 | 2 pass Red: Pass."},
        {"2", "1", "{'1':{pass:false}}", "1 fail White has no 0.2 degree reading | 2 fail No measurements were taken for Red"},
        {"2", "2", readings("35", "9"), "1 pass White: Pass. | 2 fail This sign's rule is missing a metric for Red sheeting in the selected environment."},
        {"1", "1", readings("60", "5"), "1 fail Retroreflectivity check passed, however  White's " + SHEET_1
            + " | 2 fail Red reading of 5.0 is below the minimum of 7.0. <br/>Red's " + SHEET_1},
    };
    // Both drivers must give the same results on this table. Every case either stays within White
    // ≥ 3 × Red (50 vs 7) or already fails Red.
    for (String rule : new String[] {"1", "2"})
      for (String[] c : cases) assertEquals("rule " + rule + " " + c[2], c[3], run(rule, c[0], c[1], c[2]));
  }

  @Test
  public void whiteOnRedNeedsWhiteThreeTimesRed() throws Exception {
    // Under rule 2, White 100 is less than 3 × 40 = 120, so Red fails even though it meets its own
    // minimum.
    assertEquals("1 pass White: Pass. | 2 fail Retroreflectivity check passed, however White's reading of 100.0 is not 3 times greater than Red's reading of 40.0",
        run("2", "2", "1", readings("100", "40")));
    // Under rule 2, White 150 is exactly 3 × 50, which passes, so the ratio check accepts
    // equality.
    assertEquals("1 pass White: Pass. | 2 pass Red: Pass.", run("2", "2", "1", readings("150", "50")));
    // Rule 1's default driver skips the ratio, so the same 100/40 readings pass.
    assertEquals("1 pass White: Pass. | 2 pass Red: Pass.", run("1", "2", "1", readings("100", "40")));
  }

  @Test
  public void refusalsShowForEveryColour() throws Exception {
    // Columns: rule id, sheeting, message. Rule "9" is not in the caches. The readings would pass
    // otherwise, so only the refusal causes each failure.
    String[][] cases = {
        {"", "2", "Cannot calculate pass/fail; this sign has no rule assigned to it."},
        {"9", "2", "Unable to load this sign's rule; please try logging out and back in."},
        {"4", "2", "This sign's rule has no rule driver specified."},
        {"3", "2", "This sign's rule has no metrics assigned to it."},
        {"1", "", "This sign has no sheeting level."},
    };
    for (String[] c : cases) assertEquals("1 fail " + c[2] + " | 2 fail " + c[2], run(c[0], c[1], "1", readings("350", "45")));
  }

  @Test
  public void noSignPublishesTheInvalidSignFailure() throws Exception {
    List<String> out = new ArrayList<>();
    // With a null sign, the driver publishes a single result whose colour id is null.
    new RuleDriver(null, "1", new JSONObject(), results -> {
      for (ColorResult r : results) out.add(r.getRetroColorId() + (r.didPass() ? " pass " : " fail ") + r.getRationale());
    }).calculatePassFail();
    assertEquals("[null fail Cannot calculate pass/fail; invalid sign.]", out.toString());
  }
}
