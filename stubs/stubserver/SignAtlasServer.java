// Stand-in for the SignAtlas server (the API at LoginActivity.SA_URL): a small HTTP server on
// loopback (com.sun.net.httpserver) answering the app's POSTs from the data in seed.json beside it
// and from what earlier calls changed. Run `main` with a port, or start(0) from a test.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public class SignAtlasServer {
  private static final long YEAR = 365L * 24 * 3600;
  private final HttpServer server;
  private final JsonObject d;
  private Map<String, List<String>> p;
  private JsonObject user;

  public static void main(String[] args) throws IOException {
    System.out.println("SignAtlas server stand-in at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
  }

  public static SignAtlasServer start(int port) throws IOException {
    return new SignAtlasServer(port);
  }

  private SignAtlasServer(int port) throws IOException {
    try (Reader r = new InputStreamReader(SignAtlasServer.class.getResourceAsStream("seed.json"), UTF_8)) {
      d = JsonParser.parseReader(r).getAsJsonObject();
    }
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
  }

  /** A copy of the current data (seed plus changes), for tests. */
  public synchronized JsonObject data() {
    return d.deepCopy();
  }

  private synchronized void handle(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath(), q = ex.getRequestURI().getRawQuery(), out;
    p = new HashMap<>();
    for (String pair : ((q == null ? "" : q) + "&" + new String(ex.getRequestBody().readAllBytes(), UTF_8)).split("&")) {
      if (pair.isEmpty()) continue;
      int i = pair.indexOf('=');
      p.computeIfAbsent(dec(i < 0 ? pair : pair.substring(0, i)), k -> new ArrayList<>()).add(i < 0 ? "" : dec(pair.substring(i + 1)));
    }
    user = null;
    for (JsonElement u : d.getAsJsonArray("users"))
      if (s(u, "username").equals(q("username")) && s(u, "password").equals(q("password"))) user = u.getAsJsonObject();
    int code = 200;
    try {
      if (path.equals("/portal/action/login")) out = login();
      else if (user == null) out = "{\"isLoggedIn\":false}";
      else switch (path) {
        case "/signatlas/sign/action/getWelcomePage": out = welcome(); break;
        case "/signatlas/deploy/action/insertLocation": out = insertLocation(); break;
        case "/signatlas/sign/action/syncEvents": out = syncEvents(); break;
        case "/signatlas/sign/action/getSignInfoPage": out = signInfo(); break;
        case "/signatlas/sign/action/getAddSignForm": out = addSignForm(); break;
        case "/signatlas/sign/action/getProducts": out = d.get("products").toString(); break;
        case "/signatlas/sign/action/getProduct": out = product(); break;
        case "/signatlas/sign/action/generateTrackingCode": out = trackingCode(); break;
        case "/signatlas/sign/action/isEPCinUse": out = epcInUse(); break;
        case "/signatlas/sign/action/addSign": out = addSign(); break;
        case "/signatlas/sign/action/generateEPC": out = ok("epc", fresh("E2801160", "%016X", "asset_epc")).toString(); break;
        case "/signatlas/shipping/action/newShippingEvent": out = newShipment(); break;
        case "/signatlas/shipping/action/getShippingEvents": out = d.get("shipments").toString(); break;
        case "/signatlas/shipping/action/addNewPalletToShipment": out = addPallet(); break;
        case "/signatlas/shipping/action/getPallets": out = pallets(); break;
        case "/signatlas/shipping/action/addSignToPallet": out = addSignToPallet(); break;
        case "/signatlas/shipping/action/getPalletSigns": out = palletSigns(); break;
        case "/signatlas/inspection/action/getSignForEPC": out = signForEpc(); break;
        default: code = 404; out = status("Unknown path " + path).toString();
      }
    } catch (RuntimeException e) {
      code = 500;
      out = status("Server error: " + e).toString();
    }
    byte[] b = out.getBytes(UTF_8);
    ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
    ex.sendResponseHeaders(code, b.length);
    try (OutputStream os = ex.getResponseBody()) {
      os.write(b);
    }
  }

  private String login() {
    if (user == null) return "{\"isLoggedIn\":\"false\"}";
    user.addProperty("last_login", s(user, "this_login"));
    user.addProperty("this_login", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    JsonObject r = new JsonObject(), perms = new JsonObject();
    r.addProperty("isLoggedIn", true);
    for (JsonElement e : user.getAsJsonArray("perms")) perms.add(String.valueOf(perms.size() + 1), e);
    r.add("perms", perms.size() == 0 ? new JsonArray() : perms);
    r.addProperty("defaultOrgId", s(user, "org_id"));
    r.addProperty("userId", s(user, "user_id"));
    r.add("aSigns", signs());
    for (String k : new String[] {"aLocations", "aConditions", "aStates", "aRetroEnvironments", "aRetroMetrics", "aRetroRules", "aPostTypes", "aPostConditions"})
      r.add(k, d.get(k));
    return r.toString();
  }

  private String welcome() {
    JsonObject r = new JsonObject();
    r.addProperty("username", s(user, "username"));
    r.addProperty("last_login", s(user, "last_login"));
    return r.toString();
  }

  private String insertLocation() {
    JsonObject pr = obj("products", q("product_id")), l = new JsonObject();
    String id = next("aLocations");
    l.addProperty("org_id", s(user, "org_id"));
    l.addProperty("location_id", id);
    l.addProperty("product_id", q("product_id"));
    l.addProperty("street", q("street"));
    l.addProperty("street2", q("street2"));
    l.addProperty("label", s(pr, "product_label"));
    l.addProperty("code", s(pr, "product_code"));
    l.addProperty("media_id", s(pr, "product_media_id"));
    for (String k : new String[] {"corner", "direction", "curb_distance", "height"}) l.addProperty(k, "");
    l.addProperty("lat", q("lat"));
    l.addProperty("lng", q("lng"));
    d.getAsJsonObject("aLocations").add(id, l);
    return l.toString();
  }

  /** Applies each event to its sign and answers per event key "success" or the reason it was refused. */
  private String syncEvents() {
    JsonObject r = new JsonObject();
    for (String k : new String[] {"aDeployEvents", "aInspectionEvents", "aDecommissionEvents"}) {
      JsonObject res = new JsonObject();
      r.add(k, res);
      if (q(k).isEmpty()) continue;
      for (JsonElement e : JsonParser.parseString(q(k)).getAsJsonArray()) {
        JsonObject ev = e.getAsJsonObject(), sign = find("signs", "asset_id", s(ev, "assetId"));
        String type = k.substring(1, k.length() - 6), why = sign == null ? "Unknown asset id " + s(ev, "assetId") : null;
        if (why == null && type.equals("Deploy") && obj("aLocations", s(ev, "locationId")) == null)
          why = "Unknown location id " + s(ev, "locationId");
        res.addProperty(s(ev, "eventKey"), why == null ? "success" : why);
        if (why != null) continue;
        if (type.equals("Deploy")) {
          sign.addProperty("location_id", s(ev, "locationId"));
          sign.addProperty("event_lat", s(ev, "lat"));
          sign.addProperty("event_lng", s(ev, "lng"));
          ev.addProperty("stateId", "1");
        } else ev.addProperty("locationId", s(sign, "location_id"));
        if (type.equals("Decommission")) {
          ev.addProperty("stateId", "27");
          sign.addProperty("location_id", "");
        }
        if (type.equals("Inspection")) {
          set(sign, "post_type_id", s(ev, "postTypeId"));
          set(sign, "post_condition_id", s(ev, "postConditionId"));
          set(sign, "event_asset_retro_environment_id", s(ev, "retroEnvironmentId"));
        }
        set(sign, "state_state_id", s(ev, "stateId"));
        set(sign, "condition_condition_id", s(ev, "conditionId"));
        ev.addProperty("type", type);
        ev.addProperty("userId", s(user, "user_id"));
        d.getAsJsonArray("events").add(ev);
      }
    }
    return r.toString();
  }

  private String signInfo() {
    JsonObject sign = byEpc(q("epc")), last = null;
    if (sign == null) return status("No sign found for EPC " + q("epc")).toString();
    JsonObject r = status("ok"), li = new JsonObject();
    JsonArray h = new JsonArray();
    for (JsonElement e : d.getAsJsonArray("events")) {
      JsonObject ev = e.getAsJsonObject(), row = new JsonObject();
      if (!s(ev, "assetId").equals(s(sign, "asset_id"))) continue;
      row.addProperty("date", day(ev.get("eventTs").getAsLong()));
      row.addProperty("event_state", label("aStates", s(ev, "stateId")));
      row.addProperty("event_type", s(ev, "type"));
      row.addProperty("location", place(obj("aLocations", s(ev, "locationId"))));
      row.addProperty("inspector_name", name(s(ev, "userId")));
      h.add(row);
      if (s(ev, "type").equals("Inspection")) last = ev;
    }
    long t = last == null ? 0 : last.get("eventTs").getAsLong();
    li.addProperty("inspection_date", last == null ? "" : day(t));
    li.addProperty("next_inspection", last == null ? "" : day(t + YEAR));
    li.addProperty("replacement_date", last == null ? "" : day(Long.parseLong(s(sign, "asset_manufactured_ts")) + 10 * YEAR));
    li.addProperty("sign_condition", last == null ? "" : label("aConditions", s(last, "conditionId")));
    li.addProperty("inspector_name", last == null ? "" : name(s(last, "userId")));
    li.add("notes", last == null ? JsonNull.INSTANCE : new JsonPrimitive(s(last, "notes")));
    r.add("sign", sign(sign));
    r.add("event_history", h);
    r.add("last_inspection", li);
    return r.toString();
  }

  private String addSignForm() {
    JsonObject sign = byEpc(q("epc")), r = status("ok");
    if (sign != null) return status(paired(sign)).toString();
    for (String k : new String[] {"aManufacturers", "aMaterialSubstrates", "aMaterialSheeting", "aMaterialSheetingColors"}) r.add(k, d.get(k));
    return r.toString();
  }

  private String product() {
    JsonObject pr = obj("products", q("product_id"));
    if (pr == null) return status("Unknown product " + q("product_id")).toString();
    JsonObject r = status("ok");
    r.add("aProduct", pr.has("materials") ? pr.get("materials") : new JsonArray());
    r.addProperty("trackingCode", fresh(s(pr, "product_code") + "-", "%05d", "tracking_code"));
    return r.toString();
  }

  private String trackingCode() {
    JsonObject pr = obj("products", q("product_id"));
    if (pr == null) return status("Unknown product " + q("product_id")).toString();
    return ok("tracking_code", fresh(s(pr, "product_code") + "-", "%05d", "tracking_code")).toString();
  }

  private String epcInUse() {
    JsonObject sign = byEpc(q("epc"));
    return status(sign == null ? "available" : paired(sign)).toString();
  }

  private String addSign() {
    JsonObject pr = obj("products", q("product_id")), sign = new JsonObject(), m = new JsonObject(), ev = new JsonObject();
    if (pr == null) return status("Unknown product " + q("product_id")).toString();
    if (q("epc").isEmpty()) return status("No EPC code").toString();
    if (byEpc(q("epc")) != null) return status(paired(byEpc(q("epc")))).toString();
    if (!q("tracking_code").isEmpty() && find("signs", "tracking_code", q("tracking_code")) != null)
      return status("Tracking code " + q("tracking_code") + " is already in use").toString();
    long ts = System.currentTimeMillis() / 1000;
    try {
      ts = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).parse(q("manufactured_date")).getTime() / 1000;
    } catch (java.text.ParseException e) {
      // no date given: made now
    }
    String id = next("signs"), asset = String.valueOf(Integer.parseInt(id) + 1000);
    List<String> mats = p.getOrDefault("aMaterials[]", new ArrayList<>());
    String[] matKeys = {"substrate", "sheeting", "sheeting_color"};
    for (int i = 0; i < matKeys.length && i < mats.size(); i++) m.addProperty(matKeys[i], mats.get(i));
    String[][] f = {{"sign_id", id}, {"asset_id", asset}, {"asset_org_id", s(user, "org_id")}, {"asset_epc", q("epc")},
        {"tracking_code", q("tracking_code")}, {"product_id", q("product_id")}, {"manufacturer_id", q("manufacturer_id")},
        {"asset_manufactured_ts", String.valueOf(ts)}, {"condition_condition_id", ""}, {"state_state_id", "5"},
        {"post_type_id", ""}, {"post_condition_id", ""}, {"sheeting_level", s(pr, "sheeting_level")},
        {"event_asset_retro_environment_id", ""}, {"location_id", ""}};
    for (String[] kv : f) sign.addProperty(kv[0], kv[1]);
    sign.add("materials", m);
    d.getAsJsonObject("signs").add(id, sign);
    ev.addProperty("type", "Manufacture");
    ev.addProperty("assetId", asset);
    ev.addProperty("eventTs", System.currentTimeMillis() / 1000);
    ev.addProperty("stateId", "5");
    ev.addProperty("userId", s(user, "user_id"));
    d.getAsJsonArray("events").add(ev);
    JsonObject r = status("ok");
    r.add("aSigns", signs());
    return r.toString();
  }

  private String newShipment() {
    JsonObject sh = new JsonObject();
    String id = next("shipments");
    sh.addProperty("shipping_event_id", id);
    sh.addProperty("order_name", q("order_name"));
    sh.addProperty("date_added", q("date_added"));
    d.getAsJsonObject("shipments").add(id, sh);
    return ok("shipping_event_id", id).toString();
  }

  private String addPallet() {
    if (obj("shipments", q("shipping_event_id")) == null) return status("Unknown shipment " + q("shipping_event_id")).toString();
    JsonObject pl = new JsonObject();
    String id = next("pallets");
    pl.addProperty("pallet_id", id);
    pl.addProperty("pallet_name", q("pallet_name"));
    pl.addProperty("shipping_event_id", q("shipping_event_id"));
    pl.add("sign_ids", new JsonArray());
    d.getAsJsonObject("pallets").add(id, pl);
    JsonObject r = pl.deepCopy();
    r.addProperty("status", "ok");
    return r.toString();
  }

  private String pallets() {
    JsonObject r = new JsonObject();
    for (Map.Entry<String, JsonElement> e : d.getAsJsonObject("pallets").entrySet())
      if (s(e.getValue(), "shipping_event_id").equals(q("shipping_event_id"))) r.add(e.getKey(), e.getValue());
    return r.toString();
  }

  private String addSignToPallet() {
    JsonObject sign = obj("signs", q("sign_id")), pl = obj("pallets", q("pallet_id"));
    if (sign == null) return status("Unknown sign " + q("sign_id")).toString();
    if (pl == null || !s(pl, "shipping_event_id").equals(q("shipping_event_id"))) return status("Unknown pallet " + q("pallet_id")).toString();
    JsonArray ids = pl.getAsJsonArray("sign_ids");
    if (!ids.contains(new JsonPrimitive(q("sign_id")))) ids.add(q("sign_id"));
    return status("ok").toString();
  }

  private String palletSigns() {
    JsonObject pl = obj("pallets", q("pallet_id")), r = new JsonObject();
    if (pl == null) return status("Unknown pallet " + q("pallet_id")).toString();
    for (JsonElement id : pl.getAsJsonArray("sign_ids")) r.add(id.getAsString(), sign(obj("signs", id.getAsString())));
    return r.toString();
  }

  private String signForEpc() {
    JsonObject sign = byEpc(q("epc"));
    if (sign == null) return status("No sign found for EPC " + q("epc")).toString();
    JsonObject r = sign(sign);
    r.addProperty("status", "ok");
    return r.toString();
  }

  /** The org's signs keyed by sign id, each as sign() builds it. */
  private JsonObject signs() {
    JsonObject r = new JsonObject();
    for (Map.Entry<String, JsonElement> e : d.getAsJsonObject("signs").entrySet())
      if (s(e.getValue(), "asset_org_id").equals(s(user, "org_id"))) r.add(e.getKey(), sign(e.getValue().getAsJsonObject()));
    return r;
  }

  /** A stored sign joined with its product, manufacturer, materials and location: the login's aSigns fields and SignObject's. */
  private JsonObject sign(JsonObject st) {
    JsonObject o = st.deepCopy(), pr = obj("products", s(st, "product_id")), loc = obj("aLocations", s(st, "location_id"));
    JsonElement m = st.get("materials");
    String[][] f = {{"product_product_id", s(pr, "product_id")}, {"product_code", s(pr, "product_code")},
        {"product_label", s(pr, "product_label")}, {"product_media_id", s(pr, "product_media_id")},
        {"product_type_size", s(pr, "product_type_size")}, {"sign_description", s(pr, "category_label")},
        {"product_retro_rule_id", s(pr, "retro_rule_id")}, {"manufacturer_name", label("aManufacturers", s(st, "manufacturer_id"))},
        {"substrate", label("aMaterialSubstrates", s(m, "substrate"))}, {"sheeting", label("aMaterialSheeting", s(m, "sheeting"))},
        {"sheeting_colour", label("aMaterialSheetingColors", s(m, "sheeting_color"))},
        {"state_label", label("aStates", s(st, "state_state_id"))}, {"condition_label", label("aConditions", s(st, "condition_condition_id"))},
        {"manufacture_date", s(st, "asset_manufactured_ts").isEmpty() ? "" : day(Long.parseLong(s(st, "asset_manufactured_ts")))},
        {"product_at_location", loc == null ? "" : s(loc, "code") + " " + s(loc, "label")},
        {"location_street", s(loc, "street")}, {"location_street2", s(loc, "street2")}, {"location_corner", s(loc, "corner")},
        {"location_direction", s(loc, "direction")}, {"location_curb_distance", s(loc, "curb_distance")},
        {"location_height", s(loc, "height")}, {"event_lat", st.has("event_lat") ? s(st, "event_lat") : s(loc, "lat")},
        {"event_lng", st.has("event_lng") ? s(st, "event_lng") : s(loc, "lng")},
        {"location_lat", s(loc, "lat")}, {"location_lng", s(loc, "lng")}};
    for (String[] kv : f) o.addProperty(kv[0], kv[1]);
    o.add("aRetroColors", pr != null && pr.has("aRetroColors") ? pr.get("aRetroColors") : new JsonArray());
    return o;
  }

  /** A value not handed out before (counter "serial") and held by no sign under key. */
  private String fresh(String prefix, String fmt, String key) {
    String v;
    do {
      int n = d.get("serial").getAsInt() + 1;
      d.addProperty("serial", n);
      v = prefix + String.format(fmt, n);
    } while (find("signs", key, v) != null);
    return v;
  }

  private String q(String k) {
    List<String> v = p.get(k);
    return v == null ? "" : v.get(0);
  }

  private static String dec(String s) {
    return URLDecoder.decode(s, UTF_8);
  }

  private static String s(JsonElement o, String k) {
    JsonElement v = o == null || !o.isJsonObject() ? null : o.getAsJsonObject().get(k);
    return v == null || v.isJsonNull() ? "" : v.getAsString();
  }

  private static void set(JsonObject o, String k, String v) {
    if (!v.isEmpty()) o.addProperty(k, v);
  }

  private JsonObject obj(String table, String id) {
    JsonElement e = d.getAsJsonObject(table).get(id);
    return e == null ? null : e.getAsJsonObject();
  }

  private String label(String table, String id) {
    return s(d.get(table), id);
  }

  private JsonObject find(String table, String key, String v) {
    for (JsonElement e : d.getAsJsonObject(table).asMap().values())
      if (s(e, key).equalsIgnoreCase(v)) return e.getAsJsonObject();
    return null;
  }

  private JsonObject byEpc(String epc) {
    return epc.isEmpty() ? null : find("signs", "asset_epc", epc);
  }

  private String next(String table) {
    int max = 0;
    for (String k : d.getAsJsonObject(table).keySet()) max = Math.max(max, Integer.parseInt(k));
    return String.valueOf(max + 1);
  }

  private String name(String userId) {
    for (JsonElement u : d.getAsJsonArray("users")) if (s(u, "user_id").equals(userId)) return s(u, "name");
    return "";
  }

  private static String place(JsonObject loc) {
    return loc == null ? "" : s(loc, "street") + (s(loc, "street2").isEmpty() ? "" : " and " + s(loc, "street2"));
  }

  private static String paired(JsonObject sign) {
    return "This EPC is already paired with sign " + s(sign, "tracking_code");
  }

  private static String day(long seconds) {
    return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
  }

  private static JsonObject status(String status) {
    JsonObject r = new JsonObject();
    r.addProperty("status", status);
    return r;
  }

  private static JsonObject ok(String k, String v) {
    JsonObject r = status("ok");
    r.addProperty(k, v);
    return r;
  }
}
