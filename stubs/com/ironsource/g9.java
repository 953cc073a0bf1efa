// Stand-in for ironSource's app lifecycle listener (g9).
package com.ironsource;

public interface g9 {
    /** The app went to the background. */
    void a();

    /** The app came to the foreground. */
    void c();

    /** The app is being destroyed. */
    void d();
}
