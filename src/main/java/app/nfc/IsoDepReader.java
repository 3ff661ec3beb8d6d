package app.nfc;

import android.nfc.Tag;
import android.nfc.tech.NfcA;

import java.io.IOException;
import java.util.Arrays;

/**
 * Runs ISO 14443-4 over a raw NfcA link. connect() sends RATS itself, then each APDU is wrapped in
 * an I-block, with a CID byte when the card supports CID. Call connect before transceiveApdu, and
 * disconnect at the end.
 */
public class IsoDepReader {
    public NfcA nfcA;
    public boolean activated = false;
    public byte blockNumber = 0;
    public boolean nadSupported = false;
    public boolean cidSupported = false;

    public IsoDepReader(Tag tag) {
        this.nfcA = NfcA.get(tag);
    }


    /**
     * 将APDU包装为I-Block并添加PCB
     * @param apdu 原始APDU命令
     * @return 包装后的I-Block数据
     */
    public final byte[] wrapIBlock(byte[] apdu) {
        // PCB基础格式: I-Block(00), 无链式传输(0), 支持时带CID, 块号(N, 0/1交替)
        int pcbValue = (blockNumber % 2 != 0 ? 0x03 : 0x02) | (cidSupported ? 0x08 : 0x00);
        // The header is the PCB and then, when the card supports CID, CID 0. 0x08 sets the
        // CID-follows bit, and 0x01 sets block number 1. The block number flips after every wrap.
        // E.g. APDU 00 A4 with block 0 and CID gives 0A 00 00 A4.
        int headerLength = cidSupported ? 2 : 1;
        byte[] iBlock = new byte[apdu.length + headerLength];
        iBlock[0] = (byte)pcbValue;
        System.arraycopy(apdu, 0, iBlock, headerLength, apdu.length);

        // 更新块号用于下一次
        blockNumber = (byte)((blockNumber + 1) & 1);

        return iBlock;
    }
    /**
     * 字节数组转十六进制字符串
     */
    public final String bytesToHex(byte[] bytes) {
        // null gives "null". Bytes are separated by spaces with no trailing space.
        if (bytes == null) return "null";
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X ", b));
        }
        return sb.toString().trim();
    }

    /**
     * 连接NFC设备并激活ISO14443-4协议
     * @return 是否连接成功
     */
    public boolean connect() {
        // nfcA is null when the tag does not offer NfcA, and then nothing is attempted.
        if (nfcA == null) return false;
        
        try {
            nfcA.connect();
            
            // 获取最大传输长度
            int maxLength = nfcA.getMaxTransceiveLength();
            new StringBuilder().append("maxLength: ").append(maxLength);
            
            // 发送RATS激活ISO14443-4
            if (sendRats()) {
                // activated is set only after the RATS answer had at least two bytes. Until then
                // transceiveApdu throws.
                activated = true;
                return true;
            }
        } catch (IOException e) {
            // 连接或激活失败
        }
        
        return false;
    }

    /**
     * 断开连接
     */
    public void disconnect() {
        try {
            if (nfcA != null && nfcA.isConnected()) {
                // 如果已激活ISO14443-4，发送DESELECT
                if (activated) {
                    // DESELECT errors are swallowed so close() still runs.
                    try {
                        byte[] deselect = {(byte)0XC2, 0x00}; // PCB=C2, CID=00
                        nfcA.transceive(deselect);
                    } catch (IOException e) {
                        // 忽略DESELECT错误
                    }
                }
                nfcA.close();
            }
        } catch (IOException e) {
            // 忽略关闭错误
        }
    }

    /**
     * 发送APDU命令
     * @param apdu APDU命令
     * @return 卡片响应
     * @throws IOException 发送或解析错误
     */
    public byte[] transceiveApdu(byte[] apdu) throws IOException {
        // Requires a successful connect() first.
        if (!activated) {
            throw new IOException("ISO14443-4未激活");
        }
        
        new StringBuilder().append("发送APDU: ").append(bytesToHex(apdu));
        
        // 包装为I-Block
        byte[] iBlock = wrapIBlock(apdu);
        new StringBuilder().append("发送I-Block: ").append(bytesToHex(iBlock));
        
        // 发送I-Block并接收响应
        byte[] response = nfcA.transceive(iBlock);
        
        // A null or empty reply is an error, not an empty result.
        if (response == null || response.length < 1) {
            throw new IOException("无效响应");
        }
        
        new StringBuilder().append("收到响应: ").append(bytesToHex(response));
        
        // 解析响应块
        return parseResponse(response);
    }

    /**
     * 发送RATS命令激活ISO14443-4
     * @return 是否激活成功
     */
    public final boolean sendRats() throws IOException {
        // RATS命令: CMD=E0(RATS), FSDI/CID=80(FSD=256字节, CID=0)
        byte[] rats = {(byte)0xE0, (byte)0x80};
        new StringBuilder().append("发送RATS: ").append(bytesToHex(rats));
        
        byte[] ats = nfcA.transceive(rats);
        // A short ATS means connect reports false rather than throwing. IOExceptions from
        // transceive reach connect, which also returns false.
        if (ats == null || ats.length < 2) {
            return false;
        }
        
        new StringBuilder().append("ATS响应: ").append(bytesToHex(ats));
        
        // 解析ATS响应
        parseAts(ats);
        
        return true;
    }

    /**
     * 解析ATS响应
     */
    public final void parseAts(byte[] ats) {
        if (ats.length < 2) return;
        
        byte tl = ats[0]; // ATS长度
        byte t0 = ats[1]; // FSCI + Y(1)Y(2)Y(3)Y(4)
        
        // 解析ATS结构
        String.format("ATS长度: %d, T0: 0x%02X", tl, t0);
        int index = 2;
        
        // TA(1) 存在
        if ((t0 & 0x10) != 0 && index < ats.length) {
            String.format("TA(1): 0x%02X", ats[index++]);
        }
        
        // TB(1) 存在
        if ((t0 & 0x20) != 0 && index < ats.length) {
            String.format("TB(1): 0x%02X", ats[index++]);
        }
        
        // TC(1) 存在
        if ((t0 & 0x40) != 0 && index < ats.length) {
            byte tc = ats[index++];
            String.format("TC(1): 0x%02X", tc);
            cidSupported = (tc & 0x02) != 0;
            nadSupported = (tc & 0x01) != 0;
        }
        
        // 历史字节
        if (index < ats.length) {
            byte[] historicalBytes = Arrays.copyOfRange(ats, index, ats.length);
            new StringBuilder().append("历史字节: ").append(bytesToHex(historicalBytes));
        }
    }

    /**
     * 处理WTX (等待时间扩展)请求
     */
    public final byte[] handleWtx(byte[] block) throws IOException {
        byte[] response = new byte[block.length];
        response[0] = block[0];
        
        // 复制除PCB外的其他字节（通常有WTXM）
        if (block.length > 1) {
            System.arraycopy(block, 1, response, 1, block.length - 1);
        }
        
        new StringBuilder().append("发送WTX响应: ").append(bytesToHex(response));
        
        // 发送S-block响应
        byte[] wtxResponse = nfcA.transceive(response);
        
        // 继续处理响应
        return parseResponse(wtxResponse);
    }

    /**
     * 解析响应块
     */
    public final byte[] parseResponse(byte[] block) throws IOException {
        // An empty block cannot carry a PCB.
        if (block.length < 1) throw new IOException("响应太短");
        
        byte pcb = block[0];
        
        // I-Block (0x02, 0x03, 0x0A, 0x0B)
        if ((pcb & 0x80) == 0) {
            // 解析CID和NAD (如果存在)
            int dataOffset = 1;
            if ((pcb & 0x08) != 0) { // 跳过CID
                if (dataOffset >= block.length) throw new IOException("CID字段缺失");
                dataOffset++;
            }
            if ((pcb & 0x04) != 0) { // 跳过NAD
                if (dataOffset >= block.length) throw new IOException("NAD字段缺失");
                dataOffset++;
            }
            
            // 查找状态码SW1-SW2
            if (block.length <= 5) {
                // Short frames return every byte after the header. E.g. 0A 00 90 00
                // gives {90, 00}.
                return Arrays.copyOfRange(block, dataOffset, block.length);
            }
            
            // 剥离PCB返回剩余数据
            return Arrays.copyOfRange(block, dataOffset, block.length);
        }
        
        // R-Block (0xA2, 0xA3, 0xAA, 0xAB)
        if ((pcb & 0xF6) == 0xA2) {
            // No resend happens here. The caller gets the exception and must decide whether to
            // retry.
            throw new IOException("收到R-block，需要重传");
        }
        
        // S-Block (0xC2, 0xC3, 0xCA, 0xCB)
        if ((pcb & 0xC7) == 0xC2) {
            // WTX请求
            if ((pcb & 0x30) == 0x30) {
                // The card's reply to the WTX answer is parsed again, so a further WTX request is
                // handled by another call.
                return handleWtx(block);
            }
            throw new IOException("收到S-block");
        }
        
        // Any PCB that is not an I-, R- or S-block ends up here.
        throw new IOException("未知块类型: " + String.format("0x%02X", pcb));
    }
}
