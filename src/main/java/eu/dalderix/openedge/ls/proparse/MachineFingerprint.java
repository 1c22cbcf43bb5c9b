/*
 * Produces a lowercase hex SHA-256 string that identifies the current user and machine.
 * computeFingerprint picks its two inputs: in the "dev-container" environment it uses the
 * configured user and machine id. Otherwise it uses the system user name plus the Windows registry
 * MachineGuid or, on other systems, a machine id read from the first readable of several files.
 * get delegates to computeFingerprint so the class can serve as a Supplier. The only state is the
 * three constructor values, and every call recomputes the hash.
 */
package eu.dalderix.openedge.ls.proparse;

import com.sun.jna.platform.win32.Advapi32Util;
import com.sun.jna.platform.win32.WinReg;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HexFormat;
import java.util.Optional;
import java.util.function.Supplier;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;

import org.bouncycastle.crypto.digests.SHA256Digest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Compute a fingerprint of the local machine
 */
public class MachineFingerprint implements Supplier<String> {
    private static final Logger log = LoggerFactory.getLogger(MachineFingerprint.class);
    private final String environment;
    private final String configuredMachineId;
    private final String configuredUser;

    public MachineFingerprint(String environment, String configuredMachineId, String configuredUser) {
        this.environment = environment;
        this.configuredMachineId = configuredMachineId;
        this.configuredUser = configuredUser;
    }

    /**
     * Compute the machine fingerprint: SHA256 of user + machineId / guid
     * 
     * @return Machine fingerprint
     */
    public String computeFingerprint() {
        var digest = new SHA256Digest();
        String hwValue;
        String machineId;

        // The comparison ignores case, and a null environment simply takes the other branch.
        if ("dev-container".equalsIgnoreCase(this.environment)) {
            hwValue = this.configuredUser;
            machineId = this.configuredMachineId;
        } else {
            hwValue = System.getProperty("user.name");
            // Any os.name containing "win" after lowercasing, such as "Windows 11", reads the
            // registry.
            if (System.getProperty("os.name").toLowerCase().indexOf("win") >= 0) {
                log.debug("Reading machineId from registry");
                String guid = Advapi32Util.registryGetStringValue(WinReg.HKEY_LOCAL_MACHINE,
                        "SOFTWARE\\Microsoft\\Cryptography", "MachineGuid");
                machineId = guid;
            } else {
                machineId = this.readMachineIdFromFile();
            }
        }

        // Both inputs sit between fixed markers; for user "bob" and id "abc" the hashed text is
        // "**bob**CABL**abc**". A null input appears as "null". Changing this layout or either
        // input changes every fingerprint produced.
        var value = "**" + hwValue + "**CABL**" + machineId + "**";
        // The string is encoded to UTF-8 twice, once for the bytes and once for their length,
        // which gives the same result both times.
        digest.update(value.getBytes(StandardCharsets.UTF_8), 0,
                value.getBytes(StandardCharsets.UTF_8).length);
        // SHA-256 yields 32 bytes, which HexFormat turns into 64 lowercase hex characters.
        var out = new byte[digest.getDigestSize()];
        digest.doFinal(out, 0);

        return HexFormat.of().formatHex(out);
    }

    @Nonnull
    private String readMachineIdFromFile() {
        log.debug("Reading machineId from file");

        // Sources are tried in order: the dbus machine-id file, /etc/machine-id, the cgroup path,
        // then the docker mountinfo entry; "" results if none yields a value. File contents are
        // returned as read, including any trailing newline, and that newline becomes part of the
        // hash.
        try {
            var dbusMachineIdFile = Path.of("/var/lib/dbus/machine-id");
            var machineIdFile = Path.of("/etc/machine-id");
            if (Files.isReadable(dbusMachineIdFile)) {
                return Files.readString(dbusMachineIdFile);
            } else if (Files.isReadable(machineIdFile)) {
                return Files.readString(machineIdFile);
            }

            // Try to read machine-id from the cgroups file
            var cmi = readCgroupMachineId();
            if (cmi.isPresent()) {
                return cmi.get();
            }

            // Try to read machine-id from the docker mountinfo file
            var dmi = readDockerMachineId();
            if (dmi.isPresent()) {
                return dmi.get();
            }

            return "";
        } catch (IOException e) {
            log.error("Unable to read from file", e);
            return "";
        }
    }

    private static Optional<String> readCgroupMachineId() {
        try {
            var lines = Files.readAllLines(Path.of("/proc/self/cgroup"));

            // Takes the first line with at least three "/"-separated parts and returns the third.
            // For example, "0::/docker/abc123" splits into ["0::", "docker", "abc123"] and yields
            // "abc123". A line like "12:cpu:/" splits into one part and is skipped.
            var matcher = lines.stream().filter(m -> m.split("/").length >= 3).findFirst();
            if (matcher.isEmpty()) {
                return Optional.empty();
            }

            return Optional.of(matcher.get().split("/")[2]);
        } catch (IOException e) {
            return Optional.empty();
        }
    }

    private static Optional<String> readDockerMachineId() {
        try {
            var mi = Files.readString(Path.of("/proc/self/mountinfo"));
            // The cheap substring test avoids running the regex when there is no docker mount at
            // all.
            if (!mi.contains("docker")) {
                return Optional.empty();
            }
            // Captures the lowercase hex run between "/docker/containers/" and "/hostname"; only
            // the first match in the file is used.
            var hosts = Pattern.compile("\\/docker\\/containers/([a-f0-9]+)/hostname");
            var matcher = hosts.matcher(mi);
            if (matcher.find()) {
                return Optional.of(matcher.group(1));
            }
        } catch (IOException e) {
            // ignore
        }
        return Optional.empty();
    }

    @Override
    public String get() {
        return computeFingerprint();
    }
}
