/*
 * An empty Binder; the constructor ignores the CheckNewService it is given.
 */
package unnamed;

import android.os.Binder;

import com.taltania.lingshi.client1602659.CheckNewService;

public final class CheckNewServiceBinder extends Binder
{
	public CheckNewServiceBinder(CheckNewService service) {}
}
