/*
 * Calls c() on each g9 listener in the given b object's h collection, in that collection's
 * iteration order, every time this runs.
 */
package app.lifecycle;

import com.ironsource.g9;
import com.ironsource.lifecycle.b;

import java.util.Iterator;

public class ForegroundListenerNotifier implements Runnable{
    public final b lifecycle;
    public ForegroundListenerNotifier(b provided){
        lifecycle = provided;
    }
    @Override
    public void run(){
        Iterator<g9> iterator = lifecycle.h.iterator();
        while (iterator.hasNext()) {
            iterator.next().c();
        }
    }
}
