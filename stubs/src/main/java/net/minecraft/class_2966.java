// Stand-in for the game's Bootstrap: registers the game's own content before any mod starts.
package net.minecraft;

public class class_2966 {
    public static void method_12851() {
        for (Class<?> content : new Class<?>[] {class_2246.class, class_1299.class, class_1802.class, class_1893.class}) {
            try {
                Class.forName(content.getName(), true, content.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
