/*
 * Gson-mapped body for a machine activation request: a single data object carries the type, the
 * machine attributes and a relationship pointing at a license. Callers fill the nested objects
 * before serializing, since every nested reference starts out null.
 */
package eu.dalderix.openedge.ls.keygen;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class MachineActivation {

  public static final class Attributes {
    @SerializedName("fingerprint")
    public String            fingerprint;

    @SerializedName("platform")
    public String            platform;

    @SerializedName("name")
    public String            name;

    @SerializedName("hostname")
    public String            hostname;

    /**
     * Starts as an empty map so entries can be put without creating the map first.
     */
    @SerializedName("metadata")
    public Map<String, String> metadata = new HashMap<>();
  }

  public static final class Data {
    @SerializedName("type")
    public String        type;

    @SerializedName("attributes")
    public Attributes    attributes;

    @SerializedName("relationships")
    public Relationships relationships;
  }

  public static final class License {
    /**
     * The license reference is a plain string map rather than a typed object, so its keys are
     * whatever the caller puts in.
     */
    @SerializedName("data")
    public Map<String, String> data = new HashMap<>();
  }

  public static final class Relationships {
    @SerializedName("license")
    public License license;
  }

  @SerializedName("data")
  public Data data;

}
