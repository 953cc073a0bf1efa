// Stand-in for ironSource's app lifecycle tracker (lifecycle.b): holds the listeners in h.
package com.ironsource.lifecycle;

import com.ironsource.g9;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class b {
    public final List<g9> h = new CopyOnWriteArrayList<>();
}
