/*
 * Models an outgoing request as a header, a parameter set and a raw body byte array. The nested
 * Params and Header classes each keep typed fields next to a string map of wire parameters. Each
 * mirrored setter updates both its field and the matching map entry, so that entry reflects the
 * last call to the setter, and the setters return this so calls can be chained. Version, format
 * type, the two xxtea flags and both gzip flags are mirrored; the two xxtea flags share a single
 * "et" entry.
 */
package com.autonavi.aps.protocol.aps.request.model.message;

import com.autonavi.aps.protocol.aps.common.base.BaseRequest;
import com.autonavi.aps.protocol.aps.common.enums.Version;
import com.autonavi.aps.protocol.aps.request.model.fields.ResponseCtrl;
import com.autonavi.aps.protocol.aps.request.model.fields.RgeoLanguage;
import com.autonavi.aps.protocol.aps.response.model.vo.fields.FormatType;

import java.util.HashMap;
import java.util.Map;

public class Request2 extends BaseRequest {
  /** <请求头> */
  private Header header = new Header();
  /** <请求参数> */
  private Params params = new Params();
  /** <请求消息体> */
  private byte[] body;

  public byte[] getBody() {
    return this.body;
  }

  public void setBody(byte[] paramArrayOfByte) {
    this.body = paramArrayOfByte;
  }

  public static class Params {
    /** <协议版本号> */
    private Version version = Version.UNKNOWN;
    /** <应答格式> */
    private FormatType formatType = FormatType.XML;
    /** <位置描述的语言> */
    private RgeoLanguage language = RgeoLanguage.CHINESE;
    /** <请求参数集合> */
    private Map<String, String> paramsMap = new HashMap<String, String>();

    /**
     * Returns null for any key not currently present; the setters shown here write only "ver" and
     * "rt" into this map.
     */
    public String getParam(String key) {
      return this.paramsMap.get(key);
    }

    /**
     * The field is always assigned, but "ver" is written only for versions above V30, compared
     * through toFloat(). A null version, V30 itself or anything older removes the key.
     */
    public Params setVersion(Version version) {
      this.version = version;
      if (version == null) {
        paramsMap.remove("ver");
      } else if (version.toFloat() <= Version.V30.toFloat()) {
        // 版本号消除
        paramsMap.remove("ver");
      } else {
        paramsMap.put("ver", version.toString());
      }
      return this;
    }

    /**
     * A non-null format type is stored under "rt" as its toString() text, and null removes "rt".
     * The field starts as XML, but no "rt" entry exists until this setter runs.
     */
    public Params setFormatType(FormatType formatType) {
      this.formatType = formatType;
      if (formatType == null) {
        paramsMap.remove("rt");
      } else {
        paramsMap.put("rt", formatType.toString());
      }

      return this;
    }

    public Version getVersion() {
      return this.version;
    }

    @Override
    public String toString() {
      // Only version, formatType, language and the map come from fields; the samsungSkyhookQ entry
      // is printed as a fixed literal.
      return "Params{"
          + "version="
          + this.version
          + ", responseType="
          + this.formatType
          + ", rgeoLanguage="
          + this.language
          + ", samsungSkyhookQ=false"
          + ", paramsMap="
          + this.paramsMap
          + '}';
    }
  }

  public Params getParams() {
    return this.params;
  }

  public Header getHeader() {
    return this.header;
  }

  public void setHeader(Header paramHeader) {
    this.header = paramHeader;
  }

  public void setParams(Params paramParams) {
    this.params = paramParams;
  }

  /**
   * Carries transport flags both as booleans and as map entries. In the three-character "et"
   * value, position 1 follows the request xxtea flag and position 2 the response xxtea flag.
   * Position 0 is set to '1' when either flag is turned on and is never cleared by these setters.
   */
  public static class Header {
    /** <<请求>响应控制信息> */
    private ResponseCtrl responseCtrl = new ResponseCtrl();
    /** <是否对响应消息体使用xxtea加密，默认不加密> */
    private boolean responseXxteaEncrypted = false;
    /** <是否对请求消息体使用xxtea加密，默认不加密> */
    private boolean requestXxteaEncrypted = false;
    /** <是否对请求消息体使用gzip压缩，默认不压缩> */
    private boolean requestGzipped = false;
    /** <是否对服务器端响应消息体使用gzip压缩，默认不压缩> */
    private boolean responseGzipped = false;
    /** <请求参数集合> */
    private Map<String, String> paramsMap = new HashMap<String, String>();

    /** <当前appip来源的优先级> */
    private int currAppipPriority = 99;

    // appip来源优先级列表
    static {
      new HashMap<String, Integer>() {
        {
          put("appip", 0);
          put("x-forwarded-for", 1);
          put("proxy-client-ip", 2);
          put("wl-proxy-client-ip", 3);
        }
      };
    }

    /**
     * Seeds "et" with "100" if it is absent, then writes position 2. On a fresh header, true gives
     * "101", and a later false gives "100" because position 0 keeps its '1'.
     */
    public Header setResponseXxteaEncrypted(boolean responseXxteaEncrypted) {
      this.responseXxteaEncrypted = responseXxteaEncrypted;
      if (!paramsMap.containsKey("et")) {
        paramsMap.put("et", "100");
      }
      if (responseXxteaEncrypted) {
        // 设置在et里的值
        char[] cs = paramsMap.get("et").toCharArray();
        cs[2] = '1';
        cs[0] = '1';
        paramsMap.put("et", new String(cs));
      } else {
        char[] cs = paramsMap.get("et").toCharArray();
        cs[2] = '0';
        paramsMap.put("et", new String(cs));
      }
      return this;
    }

    /**
     * Same scheme as the response setter, but on position 1. Starting from "101", true gives
     * "111", and false then gives "101".
     */
    public Header setRequestXxteaEncrypted(boolean requestXxteaEncrypted) {
      this.requestXxteaEncrypted = requestXxteaEncrypted;
      if (!paramsMap.containsKey("et")) {
        paramsMap.put("et", "100");
      }
      if (requestXxteaEncrypted) {
        // 设置在et里的值
        char[] cs = paramsMap.get("et").toCharArray();
        cs[1] = '1';
        cs[0] = '1';
        paramsMap.put("et", new String(cs));
      } else {
        char[] cs = paramsMap.get("et").toCharArray();
        cs[1] = '0';
        paramsMap.put("et", new String(cs));
      }
      return this;
    }

    /**
     * Request compression appears as "gzipped"="1" only while it is enabled; false removes the key
     * rather than writing "0".
     */
    public Header setRequestGzipped(boolean requestGzipped) {
      this.requestGzipped = requestGzipped;
      if (requestGzipped) {
        paramsMap.put("gzipped", "1");
      } else {
        paramsMap.remove("gzipped");
      }
      return this;
    }

    /**
     * Asks for a compressed response by putting "accept-encoding"="gzip"; false removes the entry.
     */
    public Header setResponseGzipped(boolean responseGzipped) {
      this.responseGzipped = responseGzipped;
      if (responseGzipped) {
        paramsMap.put("accept-encoding", "gzip");
      } else {
        paramsMap.remove("accept-encoding");
      }
      return this;
    }

    public boolean isRequestGzipped() {
      return requestGzipped;
    }

    @Override
    public String toString() {
      // appIP, osInfo, host, responseEncrypted and isSupporToMac are printed as fixed null or
      // false literals; the other values are read from fields.
      return "Header{"
          + "responseCtrl="
          + this.responseCtrl
          + ", responseEncrypted=false"
          + ", responseXxteaEncrypted="
          + this.responseXxteaEncrypted
          + ", requestXxteaEncrypted="
          + this.requestXxteaEncrypted
          + ", requestGzipped="
          + this.requestGzipped
          + ", responseGzipped="
          + this.responseGzipped
          + ", appIP='"
          + (String) null
          + '\''
          + ", isSupporToMac=false"
          + ", osInfo='"
          + (String) null
          + '\''
          + ", host='"
          + (String) null
          + '\''
          + ", paramsMap="
          + this.paramsMap
          + ", currAppipPriority="
          + this.currAppipPriority
          + '}';
    }
  }
}
