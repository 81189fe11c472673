package mapsbinder;

import android.os.IBinder;

import bridge.BinderProxy;

/** Stands for the maps library's proxy of a map view's delegate in the maps service (IMapViewDelegate). */
public class MapDelegateProxy extends BinderProxy {
    public MapDelegateProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IMapViewDelegate");
    }
}
