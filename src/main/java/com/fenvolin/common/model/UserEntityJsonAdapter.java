/*
 * Reads and writes UserEntity as a flat JSON object of seventeen keys. accessTokenRefreshTime is a
 * long, and every other value is a nullable string, with one shared string adapter serving all
 * sixteen of them. Reading collects values into locals and records in a bit mask which string keys
 * were present. It then builds the entity with its no-argument constructor and calls a setter only
 * for those keys, so absent keys keep whatever the constructor set. Writing emits all seventeen
 * keys in the fixed options order.
 */
package com.fenvolin.common.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class UserEntityJsonAdapter extends JsonAdapter<UserEntity> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * Requested for the primitive long type to match the entity's long property; fromJson still
     * checks for a null result and rejects it.
     */
    private final JsonAdapter<Long> longAdapter;

    public UserEntityJsonAdapter(Moshi moshi) {
        // Each name's position in this list is the case number in fromJson's switch, so reordering
        // names means renumbering the cases and their mask bits.
        JsonReader.Options names = JsonReader.Options.of("accessToken", "accessTokenRefreshTime", "avatar", "birth", "city", "gender", "identityType", "isCertified", "isStudentCertified", "mobile", "name", "nickName", "province", "userId", "userStatus", "userType", "xiaomaUserId");
        this.options = names;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "accessToken");
        this.nullableStringAdapter = stringAdapter;
        JsonAdapter<Long> refreshTimeAdapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "accessTokenRefreshTime");
        this.longAdapter = refreshTimeAdapter;
    }

    @Override
    public String toString() {
        // Capacity 32 equals the 21-char prefix plus 10 for UserEntity plus the closing
        // parenthesis.
        String result = new StringBuilder(32).append("GeneratedJsonAdapter(").append("UserEntity").append(')').toString();
        return result;
    }

    @Override
    public UserEntity fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        Long refreshTime = null;
        String accessToken = null;
        // One bit per property that was present in the JSON.
        int mask = 0;
        String avatar = null;
        String birth = null;
        String city = null;
        String gender = null;
        String identityType = null;
        String certified = null;
        String studentCertified = null;
        String mobile = null;
        String name = null;
        String nickName = null;
        String province = null;
        String userId = null;
        String userStatus = null;
        String userType = null;
        String xiaomaUserId = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Unknown keys are skipped together with their values, so extra fields in the
                // payload never fail the parse.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    accessToken = this.nullableStringAdapter.fromJson(reader);
                    // Each string key sets bit 1 << index; for example, index 16 (xiaomaUserId)
                    // sets 65536. A repeated key overwrites the local and sets the same bit again,
                    // so the last value wins.
                    mask |= 1;
                    break;
                case 1:
                    Long fromJson = this.longAdapter.fromJson(reader);
                    refreshTime = fromJson;
                    if (fromJson == null) {
                        // A present but null value throws a JsonDataException naming the property
                        // and reader path instead of keeping the default.
                        JsonDataException exception = Util.unexpectedNull("accessTokenRefreshTime", "accessTokenRefreshTime", reader);
                        throw exception;
                    }
                    // No mask bit is set here because a non-null refreshTime already marks
                    // presence, which is why bit value 2 is never used.
                    break;
                case 2:
                    avatar = this.nullableStringAdapter.fromJson(reader);
                    mask |= 4;
                    break;
                case 3:
                    birth = this.nullableStringAdapter.fromJson(reader);
                    mask |= 8;
                    break;
                case 4:
                    city = this.nullableStringAdapter.fromJson(reader);
                    mask |= 16;
                    break;
                case 5:
                    gender = this.nullableStringAdapter.fromJson(reader);
                    mask |= 32;
                    break;
                case 6:
                    identityType = this.nullableStringAdapter.fromJson(reader);
                    mask |= 64;
                    break;
                case 7:
                    certified = this.nullableStringAdapter.fromJson(reader);
                    mask |= 128;
                    break;
                case 8:
                    studentCertified = this.nullableStringAdapter.fromJson(reader);
                    mask |= 256;
                    break;
                case 9:
                    mobile = this.nullableStringAdapter.fromJson(reader);
                    mask |= 512;
                    break;
                case 10:
                    name = this.nullableStringAdapter.fromJson(reader);
                    mask |= 1024;
                    break;
                case 11:
                    nickName = this.nullableStringAdapter.fromJson(reader);
                    mask |= 2048;
                    break;
                case 12:
                    province = this.nullableStringAdapter.fromJson(reader);
                    mask |= 4096;
                    break;
                case 13:
                    userId = this.nullableStringAdapter.fromJson(reader);
                    mask |= 8192;
                    break;
                case 14:
                    userStatus = this.nullableStringAdapter.fromJson(reader);
                    mask |= 16384;
                    break;
                case 15:
                    userType = this.nullableStringAdapter.fromJson(reader);
                    mask |= 32768;
                    break;
                case 16:
                    xiaomaUserId = this.nullableStringAdapter.fromJson(reader);
                    mask |= 65536;
                    break;
            }
        }
        // The setters run only after the whole object is consumed, so a parse error midway never
        // yields a partly filled entity.
        reader.endObject();
        // A key given as JSON null still has its bit set; for example, {"city":null} gives mask
        // 16, and setCity(null) overwrites the constructor's value.
        UserEntity userEntity = new UserEntity();
        if ((mask & 1) != 0) {
            userEntity.setAccessToken(accessToken);
        }
        // Falls back to the value read from the fresh entity, so an absent key leaves the refresh
        // time as the constructor set it.
        userEntity.setAccessTokenRefreshTime(refreshTime != null ? refreshTime.longValue() : userEntity.getAccessTokenRefreshTime());
        if ((mask & 4) != 0) {
            userEntity.setAvatar(avatar);
        }
        if ((mask & 8) != 0) {
            userEntity.setBirth(birth);
        }
        if ((mask & 16) != 0) {
            userEntity.setCity(city);
        }
        if ((mask & 32) != 0) {
            userEntity.setGender(gender);
        }
        if ((mask & 64) != 0) {
            userEntity.setIdentityType(identityType);
        }
        if ((mask & 128) != 0) {
            userEntity.setCertified(certified);
        }
        if ((mask & 256) != 0) {
            userEntity.setStudentCertified(studentCertified);
        }
        if ((mask & 512) != 0) {
            userEntity.setMobile(mobile);
        }
        if ((mask & 1024) != 0) {
            userEntity.setName(name);
        }
        if ((mask & 2048) != 0) {
            userEntity.setNickName(nickName);
        }
        if ((mask & 4096) != 0) {
            userEntity.setProvince(province);
        }
        if ((mask & 8192) != 0) {
            userEntity.setUserId(userId);
        }
        if ((mask & 16384) != 0) {
            userEntity.setUserStatus(userStatus);
        }
        if ((32768 & mask) != 0) {
            userEntity.setUserType(userType);
        }
        if ((mask & 65536) != 0) {
            userEntity.setXiaomaUserId(xiaomaUserId);
        }
        return userEntity;
    }

    @Override
    public void toJson(JsonWriter writer, UserEntity userEntity) throws IOException {
        //noinspection ConstantConditions
        if (userEntity == null) {
            // A top-level null is rejected; callers needing null output must use nullSafe(), which
            // handles null before this method is reached.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Keys are written in options order unconditionally; whether null strings produce output
        // depends on the writer's serializeNulls setting.
        writer.beginObject();
        writer.name("accessToken");
        this.nullableStringAdapter.toJson(writer, userEntity.getAccessToken());
        writer.name("accessTokenRefreshTime");
        // The primitive getter result is boxed to fit the adapter's Long type, so this key always
        // carries a number.
        this.longAdapter.toJson(writer, Long.valueOf(userEntity.getAccessTokenRefreshTime()));
        writer.name("avatar");
        this.nullableStringAdapter.toJson(writer, userEntity.getAvatar());
        writer.name("birth");
        this.nullableStringAdapter.toJson(writer, userEntity.getBirth());
        writer.name("city");
        this.nullableStringAdapter.toJson(writer, userEntity.getCity());
        writer.name("gender");
        this.nullableStringAdapter.toJson(writer, userEntity.getGender());
        writer.name("identityType");
        this.nullableStringAdapter.toJson(writer, userEntity.getIdentityType());
        writer.name("isCertified");
        // The isCertified accessor returns a String here, not a boolean, since it feeds the string
        // adapter.
        this.nullableStringAdapter.toJson(writer, userEntity.isCertified());
        writer.name("isStudentCertified");
        this.nullableStringAdapter.toJson(writer, userEntity.isStudentCertified());
        writer.name("mobile");
        this.nullableStringAdapter.toJson(writer, userEntity.getMobile());
        writer.name("name");
        this.nullableStringAdapter.toJson(writer, userEntity.getName());
        writer.name("nickName");
        this.nullableStringAdapter.toJson(writer, userEntity.getNickName());
        writer.name("province");
        this.nullableStringAdapter.toJson(writer, userEntity.getProvince());
        writer.name("userId");
        this.nullableStringAdapter.toJson(writer, userEntity.getUserId());
        writer.name("userStatus");
        this.nullableStringAdapter.toJson(writer, userEntity.getUserStatus());
        writer.name("userType");
        this.nullableStringAdapter.toJson(writer, userEntity.getUserType());
        writer.name("xiaomaUserId");
        this.nullableStringAdapter.toJson(writer, userEntity.getXiaomaUserId());
        writer.endObject();
    }
}
