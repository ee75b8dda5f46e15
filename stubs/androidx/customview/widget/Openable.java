/*
 * Bridge for androidx.customview:customview 1.1.0, which drawerlayout 1.2.0 needs and the build
 * lists at 1.0.0: the one interface 1.1.0 adds. javac needs it for every Java subclass of
 * AppCompatActivity. Goes once the build takes customview 1.1.0.
 */
package androidx.customview.widget;

public interface Openable {
    boolean isOpen();

    void open();

    void close();
}
