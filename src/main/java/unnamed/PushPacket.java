/*
 * Parses one binary push packet with DataInputStream, so all multi-byte fields are big-endian. A
 * leading byte of 2 or 3 selects the full header: version, command id, random id, a 32-byte ASCII
 * field, an int time and a short payload length. A TuisongMessage is then read from the same
 * stream when the length is positive. Afterwards every queued message in TuisongService.messages
 * whose messageID equals the random id is removed. Any other leading byte leaves every field
 * unset.
 */
package unnamed;

import cn.zhui.push.TuisongService;

import com.taltania.lingshi.client1602659.MyApplication;
import com.taltania.lingshi.client1602659.R;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class PushPacket {

    private byte hand;
    public short vision;
    short cmdId;
    public short randomId;
    public String md5;
    public int time;
    private short length;
    public TuisongMessage payload;
    /**
     * The fixed header is 1 + 2 + 2 + 2 + 32 + 4 + 2 = 45 bytes before any payload. Input shorter
     * than that ends in an IOException, which is caught below, and the fields read before it keep
     * their values.
     */
    public final void parse( byte[] data ) {

        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        DataInputStream dis = new DataInputStream(bais);

        try {
            AppUtil.logDebug("TuisongService", "getMsgData");
            this.hand = dis.readByte();
            AppUtil.logDebug("TuisongService", "hand = " + hand);
            if (this.hand == 2 || this.hand == 3) {
                this.vision = dis.readShort();
                AppUtil.logDebug("TuisongService", "vison = " + vision);
                this.cmdId = dis.readShort();
                AppUtil.logDebug("TuisongService", "cmdID = " + cmdId);
                this.randomId = dis.readShort();
                AppUtil.logDebug("TuisongService", "randomID = " + randomId);
                // Always exactly 32 bytes, read one at a time, whatever the text holds.
                byte mdu[] = new byte[32];
                for (int i = 0; i < mdu.length; i++) {
                    mdu[i] = dis.readByte();
                }
                if( ( MyApplication.instance.getString(R.string.debugLog) ).equals( "1" ) ){

                	System.out.println();
                }

                try {
                    this.md5 = new String(mdu, "US-ASCII");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                AppUtil.logDebug("TuisongService", "MD5 = " + md5);
                this.time = dis.readInt();
                AppUtil.logDebug("TuisongService", "time = " + time);
                // readShort is signed, so a length of 0x8000 or more reads as negative (0x80 0x00
                // gives -32768) and no payload is parsed.
                this.length = dis.readShort();
                AppUtil.logDebug("TuisongService", "length = " + length);
                if (this.length > 0) {
                    // The payload reads on from the current stream position and receives the
                    // command id and length.
                    payload = new TuisongMessage(this, dis, this.cmdId,
                            this.length);
                }
                // Drop queued messages that carry this packet's random id
                for (int i = 0; i < TuisongService.messages.size(); i++) {
                    if (this.randomId == ((AppUtil) TuisongService.messages
                            .elementAt(i)).messageID) {
                        AppUtil.logDebug("TuisongService", "removeMsg");
                        // The post-decrement makes the loop look at index i again after the
                        // removal shifts the later elements down. If the matches are at 0 and 1,
                        // element 0 is removed and the old element 1 is checked next at index 0.
                        TuisongService.messages.remove(i--);
                    }
                }
                AppUtil.logDebug("TuisongService", "MSG size = "
                        + TuisongService.messages.size());
                AppUtil.logDebug("TuisongService",
                        "--------------华丽丽的分割线--------------");
            } else {
                dis.close();
                bais.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }


    }
}
