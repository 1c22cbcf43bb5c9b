/*
 * Validates a license against a remote licensing API and, when this machine is not yet bound to
 * it, registers the machine; the result is a pair of license id and a Boolean flag. Running it as
 * a Callable goes through fetchLicense, which turns any IOException into ("", false).
 * validateLicense sends the fingerprint from context.getVersion() to the validate action for the
 * key from context.getHost(). It then branches on the response's meta code: it returns on VALID,
 * registers the machine on a missing-machine or scope-mismatch code, and fails otherwise. Host
 * details gathered once in the constructor feed both registration requests.
 */
package eu.dalderix.openedge.ls.proparse;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import eu.dalderix.openedge.ls.builder.Pair;
import eu.dalderix.openedge.ls.builder.ServerConnection;
import eu.dalderix.openedge.ls.keygen.MachineActivation;
import eu.dalderix.openedge.ls.keygen.MachineValidationResponse;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Optional;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LicenseValidator implements Callable<Pair<String, Boolean>> {
    private static final Logger log = LoggerFactory.getLogger(LicenseValidator.class);
    private final ServerConnection context;
    private final String clientName;
    private final String lsVersion;
    private final String platform;
    private final String hostname;
    private final String username;
    private final String domain;

    /**
     * Initialize key gen client.
     * 
     * @param context Client context
     * @param clientName Client name
     * @param lsVersion LS version
     */
    public LicenseValidator(ServerConnection context, String clientName, String lsVersion) {
        // The constructor reads platform, user name, Windows domain and host name once, so every
        // request made by this instance reports the same values.
        this.context = context;
        this.clientName = clientName;
        this.lsVersion = lsVersion;
        platform = System.getProperty("os.name");
        username = System.getProperty("user.name");
        var d = System.getenv("USERDOMAIN");
        // USERDOMAIN is usually absent outside Windows; null becomes an empty string so the domain
        // metadata value is never null.
        domain = d == null ? "" : d;
        // "localhost" is kept when getLocalHost throws UnknownHostException, because the exception
        // is swallowed.
        var h = "localhost";
        try {
            h = InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
        }
        hostname = h;
    }

    /**
     * Only IOException is caught here, covering network and transport failures; other exceptions
     * thrown while building or parsing still reach the caller.
     */
    public Pair<String, Boolean> fetchLicense() {
        try {
            return validateLicense();
        } catch (IOException e) {
            log.debug("Unable to get KeyGen license: {}", e.getMessage());
            return Pair.of("", Boolean.FALSE);
        }
    }

    /**
     * Validate current machine fingerprint
     * 
     * @throws IOException Any technical exception
     */
    private Pair<String, Boolean> validateLicense() throws IOException {
        var gson = new GsonBuilder().create();
        // The value from context.getHost() serves as the license key twice: once as a path segment
        // of this URL and once in the Authorization header with the "License" scheme.
        var url = "https://api.keygen.sh/v1/accounts/YOUR_ACCOUNT_ID/licenses/"
                + context.getHost() + "/actions/validate";
        // Builds the body {"meta":{"scope":{"fingerprint":...}}} from the innermost object
        // outwards.
        var json = new JsonObject();
        json.addProperty("fingerprint", this.context.getVersion());
        var json2 = new JsonObject();
        json2.add("scope", json);
        var json3 = new JsonObject();
        json3.add("meta", json2);

        var body = RequestBody.create(json3.toString(),
                MediaType.parse("application/json; charset=utf-8"));
        var request = new Request.Builder().url(url)
                .addHeader("Content-Type", "application/vnd.api+json")
                .addHeader("Accept", "application/vnd.api+json")
                .addHeader("Authorization", "License " + context.getHost()).post(body).build();
        MachineValidationResponse mv;
        // try-with-resources closes the response once its body has been read into a string.
        try (var response = context.getClient().newCall(request).execute()) {
            mv = gson.fromJson(response.body().string(), MachineValidationResponse.class);
        }
        // Each Optional chain supplies a default for missing parts. A missing meta gives code "",
        // which matches no branch and ends in the error path. A missing data gives
        // requireHeartbeat false and no license id.
        var code = Optional.ofNullable(mv.meta).map(m -> m.code).orElse("");
        var required = Optional.ofNullable(mv.data).map(d -> d.attributes)
                .map(attr -> attr.requireHeartbeat).orElse(Boolean.FALSE);
        var licenseId = Optional.ofNullable(mv.data).map(d -> d.licenseId);
        // On VALID the flag returned is the license's requireHeartbeat attribute. For example, a
        // valid license with requireHeartbeat true yields (licenseId, true), and one without it
        // yields (licenseId, false).
        if ("VALID".equals(code)) {
            log.info("License ok!");
            return Pair.of(licenseId.orElse(""), required);
        }
        // These three codes mean the fingerprint is not bound to the license yet. requireHeartbeat
        // chooses the registration: true leads to the floating path and false to the node-locked
        // path.
        if ("FINGERPRINT_SCOPE_MISMATCH".equals(code) || "NO_MACHINE".equals(code)
                || "NO_MACHINES".equals(code)) {
            // Without a license id in the response, no registration is attempted on either path.
            if (licenseId.isEmpty()) {
                return Pair.of("", Boolean.FALSE);
            }
            if (required) {
                return registerFloatingMachine(licenseId.orElse(""));
            } else {
                return registerNodeLockedMachine();
            }
        } else {
            log.error("Invalid license key");
            return Pair.of("", Boolean.FALSE);
        }
    }

    /**
     * Register a machine to a floating license
     * 
     * @param licenseId Floating license id
     * @throws IOException Any technical exception
     */
    private Pair<String, Boolean> registerFloatingMachine(String licenseId) throws IOException {
        // Sends a machine resource with attributes, metadata and a relationship to the license id,
        // authorized by the same license key. Only status 201 counts as success and returns
        // (licenseId, true); every other status returns ("", false). An IOException propagates to
        // fetchLicense.
        log.info("Registering machine {} to floating license", context.getVersion());

        var md = new MachineActivation();
        md.data = new MachineActivation.Data();
        md.data.type = "machines";
        md.data.attributes = new MachineActivation.Attributes();
        md.data.attributes.fingerprint = this.context.getVersion();
        md.data.attributes.platform = this.platform;
        // The machine name here is the OS user name, while the node-locked request sends the
        // client name as "name".
        md.data.attributes.name = this.username;
        md.data.attributes.hostname = this.hostname;
        md.data.attributes.metadata.put("username", this.username);
        md.data.attributes.metadata.put("lsversion", this.lsVersion);
        md.data.attributes.metadata.put("client", this.clientName);
        md.data.attributes.metadata.put("domain", this.domain);
        md.data.relationships = new MachineActivation.Relationships();
        md.data.relationships.license = new MachineActivation.License();
        md.data.relationships.license.data.put("type", "license");
        md.data.relationships.license.data.put("id", licenseId);

        var gson = new GsonBuilder().create();
        var body = RequestBody.create(gson.toJson(md),
                MediaType.parse("application/json; charset=utf-8"));
        var request = new Request.Builder()
                .url("https://api.keygen.sh/v1/accounts/YOUR_ACCOUNT_ID/machines")
                .addHeader("Content-Type", "application/vnd.api+json")
                .addHeader("Accept", "application/vnd.api+json")
                .addHeader("Authorization", "License " + context.getHost()).post(body).build();
        try (var response = context.getClient().newCall(request).execute()) {
            if (response.code() == 201) {
                return Pair.of(licenseId, Boolean.TRUE);
            } else {
                return Pair.of("", Boolean.FALSE);
            }
        }
    }

    /**
     * Register a machine to a node locked license. An administrator must then authorize its activation.
     * 
     * @throws IOException Any technical exception
     */
    private Pair<String, Boolean> registerNodeLockedMachine() throws IOException {
        // The request goes to a separate activation endpoint without an Authorization header; the
        // license key travels in the body as licenseKey instead.
        log.info("Registering machine {} to node-locked license", context.getVersion());

        var json = new JsonObject();
        json.addProperty("licenseKey", context.getHost());
        json.addProperty("username", this.username);
        json.addProperty("fingerprint", this.context.getVersion());
        json.addProperty("hostname", this.hostname);
        json.addProperty("platform", this.platform);
        json.addProperty("name", this.clientName);
        var gson = new GsonBuilder().create();
        var body = RequestBody.create(gson.toJson(json),
                MediaType.parse("application/json; charset=utf-8"));
        var request = new Request.Builder()
                .url("https://vscode.activation.example/api/machines/activate")
                .addHeader("Content-Type", "application/vnd.api+json")
                .addHeader("Accept", "application/vnd.api+json").post(body).build();
        // The response only decides what gets logged. On failure, the status code and the body
        // text are logged.
        try (var response = context.getClient().newCall(request).execute()) {
            if (response.isSuccessful())
                log.info("Machine fingerprint added, ask your administrator to authorize it");
            else
                log.info("Unable to add machine fingerprint -- Error {} -- {}", response.code(),
                        response.body().string());
        }
        // Always returns ("", false) whatever the response, so the caller sees no usable license
        // until the machine has been authorized and a later validation returns VALID.
        return Pair.of("", Boolean.FALSE);
    }

    @Override
    public Pair<String, Boolean> call() {
        return fetchLicense();
    }
}
