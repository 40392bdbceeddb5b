/*
 * Parses one push message body from a stream whose type and length were read beforehand. Types
 * other than 3 and 4 start with a status byte, four IP bytes and a port. Type 1 may then add a
 * redirect address. Type 2 adds message records that are merged into TuisongService's shared
 * pendingMessages list. Types 3 and 4 carry a UTF-8 JSON payload that becomes an AlarmData. A read
 * error is printed, and any fields not read by then keep their defaults.
 */
package unnamed;

import cn.zhui.push.TuisongService;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public final class TuisongMessage
{
	private byte status;
	public String ip = "";
	private int port;
	public byte redirect;
	public String redirectIp;
	public int redirectPort;
	private byte msgNum;
	private Vector messages = new Vector();
	private String data;
	public AlarmData message;

	public TuisongMessage(PushPacket packet, DataInputStream dis,short MsgType,short MsgLength)
	{
		try
		{
			if(MsgType!=3&&MsgType!=4){
				this.status = dis.readByte();
				AppUtil.logDebug("TuisongService", "status = "+this.status);

				int ips[] = new int[4];
				for (int i=0; i<ips.length; i++){
					// Masking turns each signed byte into 0..255 (byte -64 becomes 192) before the
					// four values go to formatIp.
					ips[i] = (int)(dis.readByte()&0xff);
				}
				this.ip = AppUtil.formatIp(ips);
				AppUtil.logDebug("TuisongService", "ip = "+this.ip);
				// The 0xffff mask reads the port as unsigned, so 0xFFFF gives 65535 instead of -1.
				this.port = (int)(dis.readShort()&0xffff);
				AppUtil.logDebug("TuisongService", "port = "+this.port);
			}
			
			switch (MsgType)
			{
			case 1:
				{
					AppUtil.logDebug("TuisongService", "----------------MSG_SYS_TOUCH---------------");
					this.redirect = dis.readByte();
					AppUtil.logDebug("TuisongService", "redirect = "+this.redirect);
					// The redirect address and port are present only when the flag is 1.
					if (this.redirect == 1) {
						int ips[] = new int[4];
						for (int i=0; i<ips.length; i++){
							ips[i] = (int)(dis.readByte()&0xff);
						}
						this.redirectIp = AppUtil.formatIp(ips);
						AppUtil.logDebug("TuisongService", "redirectIP = "+this.redirectIp);
						this.redirectPort = (int)(dis.readShort()&0xffff);
						AppUtil.logDebug("TuisongService", "redirectPort = "+this.redirectPort);
					}
					break;
				}
			case 2:
				{
					AppUtil.logDebug("TuisongService", "----------------MSG_SYS_KEEPALIVE---------------");
					// msgNum is a signed byte, so a count above 127 reads as negative and the loop
					// reads no records.
					this.msgNum = dis.readByte();
					AppUtil.logDebug("TuisongService", "msgNum = "+this.msgNum);
					// A record whose messageID is already pending raises that entry's count, and
					// the entry is removed once the count passes 5. A record not found in the list
					// is appended.
					for (int i=0; i<this.msgNum; i++)
					{
						boolean isExist = false;
						messages.add(new AppUtil(dis));
						for (int j=0; j<TuisongService.pendingMessages.size(); j++)
						{
							if (((AppUtil)this.messages.elementAt(i)).messageID == ((AppUtil)TuisongService.pendingMessages.elementAt(j)).messageID)
							{
								((AppUtil)TuisongService.pendingMessages.elementAt(j)).count++;
								if (((AppUtil)TuisongService.pendingMessages.elementAt(j)).count > 5)
								{
									TuisongService.pendingMessages.remove(j);
								}
								isExist = true;
								break;
							}
						}

						if (!isExist)
							TuisongService.pendingMessages.add(this.messages.elementAt(i));
					}
					break;
				}
			case 3:
			case 4:
				{
					AppUtil.logDebug("TuisongService", "----------------MSG_MSG_RECEIVE|MSG_MSG_GET---------------");
					// The mask reads the length as unsigned, up to 65535 bytes. A stream that ends
					// early throws an EOFException, which is caught below and leaves data unset.
					byte[] tempdata = new byte[MsgLength & 0xffff];
					AppUtil.printDebug("--------------tempdata--------------");
					for (int i=0; i<tempdata.length; i++){
						tempdata[i] = dis.readByte();
					}
					AppUtil.printDebug("--------------华丽丽的分割线--------------");
					this.data = new String(tempdata,"UTF-8");
					AppUtil.logDebug("TuisongService", "data = "+this.data);
					// If the JSON payload fails with an ApiException, message stays null while
					// data keeps the text.
					try {
						this.message = new AlarmData(new JsonObject(this.data));
					} catch (ApiException e) {
						e.printStackTrace();
					}
					break;
				}
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
