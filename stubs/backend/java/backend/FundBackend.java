/*
 * Stand-in for the app's HTTP backend, which can't be had here: a small server on 127.0.0.1 that
 * answers the paths the app calls. It starts from the clients and schemes in backend/seed.json and
 * keeps what the app sends (PINs, OTP codes, new clients, profiles and signatures) in memory. Every
 * reply is computed from that data and the request. The app keeps its own base URLs and reaches
 * this server through the JVM's http.proxyHost / http.proxyPort settings.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class FundBackend {
    private static final String[] PROFILE_FIELDS = {"Password", "FullName", "MobileNo", "EmailId", "PANNo",
            "Gender", "DateOfBrith", "AadharNo", "Address", "Address2", "Address3", "PinCode", "City", "State",
            "NomineeName", "NomineeDOB", "NomineePanNo", "NomineeGuardianName", "NomineeRelationshipId",
            "MandateAmount", "AccountType", "AccountNo", "MICRCode", "IFSCCODE", "TaxResident", "PoliticallyExp",
            "IdentificationType", "Occupation", "GrossAnnualIncome", "BankName", "BankBranch", "BankAddress",
            "BankPINCODE", "BankCity", "BankState", "BankCountry", "Base64Image", "DocName",
            "ClientOtherInfoId", "AddressInfoId", "ClientBankDetailId", "FATKADetailsId"};
    private static final String[] TOTALS = {"TotalRealEstate", "TotalCommodities", "TotalMutualFund", "TotalStock",
            "TotalSavingSchemes", "TotalBankDeposites", "TotalLiquidAssets", "TotalPPF", "TotalGISumAssured",
            "TotalGIPrimium", "TotalLISumAssured", "TotalLIPrimium", "TotalCREtoCPPF"};

    private final JsonObject data;
    private final JsonArray clients;
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    /** OTP codes sent: forgot-password ones by their ID, sign-up ones by mobile number. */
    private final Map<Integer, Integer> forgotPasswordOtps = new HashMap<>();
    private final Map<String, Integer> signUpOtps = new HashMap<>();
    /** Paths answered with a server error, as a backend that is failing does. */
    private final Set<String> failingPaths = new HashSet<>();
    private int nextId = 1000;

    public FundBackend() throws IOException {
        try (Reader seed = new InputStreamReader(FundBackend.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(seed).getAsJsonObject();
        }
        clients = data.getAsJsonArray("clients");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts serving and points this JVM's HTTP proxy settings at the server. */
    public FundBackend start() {
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return this;
    }

    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    public synchronized void setBSECredentialsWorking(boolean working) {
        data.addProperty("BSECredentialsWorking", working);
    }

    public synchronized void setFailing(String path, boolean failing) {
        if (failing) failingPaths.add(path);
        else failingPaths.remove(path);
    }

    public synchronized JsonObject client(String field, String value) {
        for (JsonElement c : clients) {
            JsonObject client = c.getAsJsonObject();
            if (client.has(field) && client.get(field).getAsString().equalsIgnoreCase(value)) return client;
        }
        return null;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonObject reply;
        int status = 200;
        switch (exchange.getRequestURI().getPath()) {
            case "/api/Login/GetRelationshipID":
                reply = relationship(loginUser(exchange));
                break;
            case "/api/DistributorLogin/Login":
                reply = login(loginUser(exchange));
                break;
            case "/api/ForgotPassword/SendOTP":
                reply = forgotPassword(client("Username", header(exchange, "UserName")));
                break;
            case "/api/OTP/SavePIN":
                reply = savePin(client("ClientBasicInfoId", header(exchange, "ClientBasicInfoId")), header(exchange, "PIN"));
                if (reply == null) status = 404;
                break;
            case "/api/ClientCreation/CheckValidations":
                String field = "PANNO".equals(query.get("Type")) ? "PANNo" : query.get("Type");
                reply = list("ArrayOfResponse", flag("VerificationFlag", client(field, query.get("Value")) == null ? "0" : "1"));
                break;
            case "/api/OTP/SendOTPForOnBoarding":
                reply = signUpOtp(query.get("MobileNo"));
                break;
            case "/api/ClientCreation/CreateClient":
                reply = createClient(body(exchange));
                break;
            case "/api/ClientCreation/CheckBSECredentials":
                reply = flag("Flag", data.get("BSECredentialsWorking").getAsBoolean() ? "0" : "1");
                break;
            case "/api/ClientCreation/GetClientInfoForOnBoarding":
                reply = profile(client("ClientBasicInfoId", query.get("ClientBasicInfoId")));
                break;
            case "/api/ClientCreation/UpdateClientInfo":
                reply = updateProfile(body(exchange));
                break;
            case "/api/TotalAmountInvestFund/GetTotalAmountInvestFund":
                reply = familyTotals(client("ClientBasicInfoId", header(exchange, "ClientBasicInfoId")));
                break;
            case "/api/GetSchemeDetails/GetFactsheetData":
                reply = schemes();
                break;
            case "/api/GetSchemeDetails/MutualFundDetails":
                reply = schemeDetails(header(exchange, "SchemeCode"));
                break;
            default:
                reply = flag("Message", "No such path: " + exchange.getRequestURI().getPath());
                status = 404;
        }
        if (failingPaths.contains(exchange.getRequestURI().getPath())) {
            reply = flag("Message", "An error has occurred.");
            status = 500;
        }
        byte[] bytes = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The client whose UserID and Password headers match, or null. */
    private JsonObject loginUser(HttpExchange exchange) {
        JsonObject client = client("Username", header(exchange, "UserID"));
        return client != null && client.get("Password").getAsString().equals(header(exchange, "Password")) ? client : null;
    }

    private JsonObject relationship(JsonObject client) {
        JsonObject reply = list("ArrayOfResponse");
        if (client == null) {
            reply.addProperty("Flag", "1");
        } else {
            reply.addProperty("Flag", "0");
            reply.getAsJsonArray("ArrayOfResponse").add(copy(client, "RelationshipId"));
        }
        return reply;
    }

    private JsonObject login(JsonObject client) {
        if (client == null) return list("ArrayOfResponse", flag("Message", "Invalid Username or Password."));
        JsonObject entry = copy(client, "LoginType", "Username", "MobileNo", "PIN", "FlagPIN", "Smssendername",
                "ClientCanREDEEM", "ClientCanSWITCH", "Employeeid");
        entry.addProperty("Clientbasicinfoid", client.get("ClientBasicInfoId").getAsString());
        JsonObject reply = list("ArrayOfResponse", entry);
        reply.addProperty("Message", "Login Successful.");
        return reply;
    }

    private JsonObject forgotPassword(JsonObject client) {
        if (client == null) return list("ResponseObject", flag("Message", "Username not found."));
        if (!client.has("MobileNo")) return list("ResponseObject", flag("Message", "Mobile number not registered."));
        int id = ++nextId;
        forgotPasswordOtps.put(id, otp());
        JsonObject entry = flag("Message", "Please enter OTP code to verify.");
        entry.addProperty("ID", id);
        entry.addProperty("LoginType", client.get("LoginType").getAsString());
        entry.addProperty("ClientBasicinfoId", client.get("ClientBasicInfoId").getAsString());
        return list("ResponseObject", entry);
    }

    private JsonObject savePin(JsonObject client, String pin) {
        if (client == null || pin == null || pin.isEmpty()) return null;
        client.addProperty("PIN", pin);
        client.addProperty("FlagPIN", "Y");
        JsonObject reply = flag("Flag", "0");
        reply.addProperty("Message", "PIN saved.");
        return reply;
    }

    private JsonObject signUpOtp(String mobileNo) {
        if (mobileNo == null || mobileNo.isEmpty()) return list("ResponseObject", flag("Flag", "1"));
        int code = otp();
        signUpOtps.put(mobileNo, code);
        JsonObject entry = flag("Flag", "0");
        entry.addProperty("Code", code);
        return list("ResponseObject", entry);
    }

    public synchronized Integer lastSignUpOtp(String mobileNo) {
        return signUpOtps.get(mobileNo);
    }

    private JsonObject createClient(JsonObject request) {
        for (String field : new String[]{"EmailId", "MobileNo", "PANNo"}) {
            if (!request.has(field) || client(field, request.get(field).getAsString()) != null)
                return list("ArrayOfResponse", flag("Flag", "1"));
        }
        JsonObject client = copy(request, "Password", "FullName", "MobileNo", "EmailId", "PANNo");
        int id = ++nextId;
        client.addProperty("ClientBasicInfoId", id);
        client.addProperty("FamilyId", id);
        client.addProperty("RelationshipId", 1);
        client.addProperty("LoginType", "Client Login");
        client.addProperty("Username", request.get("EmailId").getAsString());
        client.addProperty("FlagPIN", "N");
        clients.add(client);
        JsonObject entry = flag("Flag", "0");
        entry.addProperty("ClientId", String.valueOf(id));
        return list("ArrayOfResponse", entry);
    }

    private JsonObject profile(JsonObject client) {
        return client == null ? list("ArrayOfResponse") : list("ArrayOfResponse", copy(client, PROFILE_FIELDS));
    }

    private JsonObject updateProfile(JsonObject request) {
        JsonObject client = request.has("ClientId") ? client("ClientBasicInfoId", request.get("ClientId").getAsString()) : null;
        if (client == null) return list("ArrayOfResponse", flag("Flag", "1"));
        for (String field : PROFILE_FIELDS) {
            if (request.has(field)) client.add(field, request.get(field));
        }
        return list("ArrayOfResponse", flag("Flag", "0"));
    }

    private JsonObject familyTotals(JsonObject client) {
        JsonObject reply = list("ResponseObject");
        if (client == null) return reply;
        for (JsonElement c : clients) {
            JsonObject member = c.getAsJsonObject();
            if (!member.get("FamilyId").equals(client.get("FamilyId"))) continue;
            JsonObject entry = copy(member, TOTALS);
            for (String total : TOTALS) {
                if (!entry.has(total)) entry.addProperty(total, "0");
            }
            entry.add("ClientBasicInfoId", member.get("ClientBasicInfoId"));
            entry.addProperty("ClientName", member.get("FullName").getAsString());
            entry.add("RelationshipId", member.get("RelationshipId"));
            entry.addProperty("UccCode", member.has("UccCode") ? member.get("UccCode").getAsString() : "");
            reply.getAsJsonArray("ResponseObject").add(entry);
        }
        return reply;
    }

    private JsonObject schemes() {
        JsonObject reply = list("ArrayOfResponse");
        for (JsonElement s : data.getAsJsonArray("schemes"))
            reply.getAsJsonArray("ArrayOfResponse").add(copy(s.getAsJsonObject(), "SchemeCode", "SchemeName"));
        reply.addProperty("Message", "Record Exists..!");
        return reply;
    }

    private JsonObject schemeDetails(String schemeCode) {
        for (JsonElement s : data.getAsJsonArray("schemes")) {
            JsonObject scheme = s.getAsJsonObject();
            if (!scheme.get("SchemeCode").getAsString().equals(schemeCode)) continue;
            JsonObject entry = copy(scheme, "SchemeCode", "SchemeName");
            entry.add("SchemeObjective", list("Objectives", flag("OBJECTIVE", scheme.get("Objective").getAsString())).get("Objectives"));
            JsonObject reply = list("ArrayOfResponse", entry);
            reply.addProperty("Message", "Record Exists..!");
            return reply;
        }
        JsonObject reply = list("ArrayOfResponse");
        reply.addProperty("Message", "No Record Found..!");
        return reply;
    }

    private int otp() {
        return 100000 + random.nextInt(900000);
    }

    private static String header(HttpExchange exchange, String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement body = new JsonParser().parse(reader);
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return query;
    }

    private static JsonObject flag(String name, String value) {
        JsonObject object = new JsonObject();
        object.addProperty(name, value);
        return object;
    }

    /** An object whose one field, name, is an array of the given entries. */
    private static JsonObject list(String name, JsonObject... entries) {
        JsonArray array = new JsonArray();
        for (JsonObject entry : entries) array.add(entry);
        JsonObject object = new JsonObject();
        object.add(name, array);
        return object;
    }

    private static JsonObject copy(JsonObject from, String... fields) {
        JsonObject to = new JsonObject();
        for (String field : fields) {
            if (from.has(field)) to.add(field, from.get(field));
        }
        return to;
    }
}
