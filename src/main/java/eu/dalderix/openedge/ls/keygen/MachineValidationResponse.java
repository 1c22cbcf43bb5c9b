/*
 * Gson target for a machine validation reply, split into a meta part with a result code and a data
 * part with an id and the heartbeat flag.
 */
package eu.dalderix.openedge.ls.keygen;

import com.google.gson.annotations.SerializedName;

public class MachineValidationResponse {

  public static final class Attributes {
    @SerializedName("requireHeartbeat")
    public Boolean requireHeartbeat;

  }

  public static final class Data {
    /**
     * The JSON key "id" lands in licenseId.
     */
    @SerializedName("id")
    public String       licenseId;

    @SerializedName("attributes")
    public Attributes   attributes;

  }

  public static final class Meta {
    @SerializedName("code")
    public String code;

  }

  @SerializedName("meta")
  public Meta meta;

  @SerializedName("data")
  public Data data;

}
