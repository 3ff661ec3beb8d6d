// A stand-in for a transit IC card (a device), not a real card: a contactless electronic purse that
// holds a balance and answers the APDUs a reader sends it (select, read files, get balance, the
// load's initialize and credit steps with keyed MACs). tag() is what the phone's NFC hands the app
// when the card is held to it; takeAwayAfter() lifts the card off the phone.
package carddevice;

import android.nfc.Tag;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class TransitCard {
    /** The purse application's name (AID). */
    public static final String PURSE_AID = "A000000632010105";

    private static final int TECH_NFC_A = 1;
    private static final int TECH_ISO_DEP = 3;

    private final String cardNo;
    private final int cardType;
    private final byte[] key;
    private final String holder;
    private int balance;
    private int counter;
    private byte[] lastRecord;
    private boolean selected;
    private int answersLeft = -1;
    private byte[] pendingLoad;
    private byte[] pendingRandom;

    /**
     * @param cardNo  the card's 16-digit number (its serial in the public file)
     * @param cardType the kind of card kept in the public file (1 ordinary, 2 student, 3 elderly)
     * @param keyHex  the card's load key, 16 bytes in hex
     * @param balance the purse balance in cents
     * @param holder  the holder's name, or null for a card without the holder file
     */
    public TransitCard(String cardNo, int cardType, String keyHex, int balance, String holder) {
        this.cardNo = cardNo;
        this.cardType = cardType;
        this.key = hex(keyHex);
        this.balance = balance;
        this.holder = holder;
    }

    public synchronized int balance() {
        return balance;
    }

    /** The card is lifted off the phone after it has answered this many more APDUs. */
    public synchronized void takeAwayAfter(int answers) {
        answersLeft = answers;
    }

    private synchronized boolean present() {
        return answersLeft != 0;
    }

    /** The tag the phone reports for this card: NFC-A with ISO-DEP, served by this card. */
    public Tag tag() {
        try {
            Class<?> service = Class.forName("android.nfc.INfcTag");
            Object tagService = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                    (proxy, method, args) -> serve(method.getName(), args, method.getReturnType()));
            Bundle nfcA = new Bundle();
            nfcA.putShort("sak", (short) 0x20);
            nfcA.putByteArray("atqa", new byte[]{0x04, 0x00});
            Bundle isoDep = new Bundle();
            isoDep.putByteArray("histbytes", new byte[0]);
            Constructor<Tag> c = Tag.class.getConstructor(byte[].class, int[].class, Bundle[].class, int.class, long.class, service);
            byte[] uid = Arrays.copyOfRange(hex(cardNo), 4, 8);
            return c.newInstance(uid, new int[]{TECH_NFC_A, TECH_ISO_DEP}, new Bundle[]{nfcA, isoDep}, 1, 1L, tagService);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The NFC service's calls for this tag (connect, transceive, presence). */
    private Object serve(String call, Object[] args, Class<?> returns) throws ReflectiveOperationException {
        switch (call) {
            case "connect":
            case "reconnect":
                return present() ? 0 : -5;
            case "isPresent":
            case "isTagUpToDate":
                return call.equals("isTagUpToDate") || present();
            case "getTechList":
                return new int[]{TECH_NFC_A, TECH_ISO_DEP};
            case "getMaxTransceiveLength":
                return 261;
            case "transceive": {
                Class<?> result = Class.forName("android.nfc.TransceiveResult");
                Constructor<?> c = result.getConstructor(int.class, byte[].class);
                byte[] answer = answer((byte[]) args[1]);
                return answer == null ? c.newInstance(2, null) : c.newInstance(0, answer);
            }
            default:
                if (returns == boolean.class) return false;
                if (returns == int.class) return 0;
                return null;
        }
    }

    /** The card's answer to one APDU (data and status word), or null once the card is gone. */
    synchronized byte[] answer(byte[] apdu) {
        if (answersLeft == 0) return null;
        if (answersLeft > 0) answersLeft--;
        String cmd = hex(apdu);
        if (cmd.startsWith("00A40400")) {
            String aid = cmd.substring(10, 10 + 2 * (apdu[4] & 0xFF));
            selected = aid.equals(PURSE_AID);
            return selected ? sw("9000") : sw("6A82");
        }
        if (!selected) return sw("6985");
        if (cmd.startsWith("00B095")) return concat(publicFile(), sw("9000"));
        if (cmd.startsWith("00B096")) return holder == null ? sw("6A82") : concat(holderFile(), sw("9000"));
        if (cmd.startsWith("805C0002")) return concat(int4(balance), sw("9000"));
        if (cmd.startsWith("00B201C4")) return lastRecord == null ? sw("6A83") : concat(lastRecord, sw("9000"));
        if (cmd.startsWith("80500002") && apdu.length >= 16) return initializeForLoad(Arrays.copyOfRange(apdu, 5, 16));
        if (cmd.startsWith("80520000") && apdu.length >= 16) return creditForLoad(Arrays.copyOfRange(apdu, 5, 16));
        return sw("6D00");
    }

    /** Key index (1), amount (4), terminal (6): answers balance, counter, key version, algorithm, random, MAC1. */
    private byte[] initializeForLoad(byte[] data) {
        byte[] amount = Arrays.copyOfRange(data, 1, 5);
        byte[] terminal = Arrays.copyOfRange(data, 5, 11);
        byte[] random = new byte[4];
        new java.security.SecureRandom().nextBytes(random);
        pendingRandom = random;
        pendingLoad = concat(amount, new byte[]{0x02}, terminal);
        byte[] mac1 = mac(key, random, short2(counter), int4(balance), pendingLoad);
        return concat(int4(balance), short2(counter), new byte[]{0x01, 0x00}, random, mac1, sw("9000"));
    }

    /** Date (4), time (3), MAC2 (4): credits the purse and answers the TAC. */
    private byte[] creditForLoad(byte[] data) {
        if (pendingLoad == null) return sw("6985");
        byte[] dateTime = Arrays.copyOfRange(data, 0, 7);
        byte[] mac2 = Arrays.copyOfRange(data, 7, 11);
        if (!Arrays.equals(mac2, mac(key, pendingRandom, short2(counter), pendingLoad, dateTime))) {
            pendingLoad = null;
            return sw("9302");
        }
        int amount = java.nio.ByteBuffer.wrap(pendingLoad, 0, 4).getInt();
        balance += amount;
        counter++;
        lastRecord = concat(short2(counter), new byte[3], pendingLoad, dateTime);
        byte[] tac = mac(key, int4(balance), short2(counter), pendingLoad, dateTime);
        pendingLoad = null;
        return concat(tac, sw("9000"));
    }

    /** Issuer (8), card type (1), version (1), serial (10, BCD), dates (8), reserved (2). */
    private byte[] publicFile() {
        byte[] file = new byte[30];
        file[8] = (byte) cardType;
        file[9] = 1;
        byte[] serial = hex(String.format(Locale.ROOT, "%20s", cardNo).replace(' ', '0'));
        System.arraycopy(serial, 0, file, 10, 10);
        return file;
    }

    /** Holder kind (1), reserved (1), name (20, UTF-8), reserved (26). */
    private byte[] holderFile() {
        byte[] file = new byte[48];
        file[0] = 1;
        byte[] name = holder.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(name, 0, file, 2, Math.min(20, name.length));
        return file;
    }

    /** The first 4 bytes of HMAC-SHA256 under the card's key over the parts. */
    static byte[] mac(byte[] key, byte[]... parts) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            for (byte[] p : parts) mac.update(p);
            return Arrays.copyOf(mac.doFinal(), 4);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] sw(String hex) {
        return hex(hex);
    }

    private static byte[] int4(int v) {
        return java.nio.ByteBuffer.allocate(4).putInt(v).array();
    }

    private static byte[] short2(int v) {
        return new byte[]{(byte) (v >> 8), (byte) v};
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.write(p, 0, p.length);
        return out.toByteArray();
    }

    static byte[] hex(String s) {
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) out[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return out;
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02X", x));
        return sb.toString();
    }
}
