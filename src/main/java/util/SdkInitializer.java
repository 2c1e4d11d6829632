/*
 * Writes a field by name through reflection, even a private one.
 */
package util;

import java.lang.reflect.Field;

public class SdkInitializer {
    // 反射设置字段，searchSuper 时也查找父类；失败时忽略
    public static void setField(Object target, String name, Object value, boolean searchSuper) {
        // getDeclaredField sees only fields the class itself declares, so without searchSuper an
        // inherited field is not found.
        for (Class<?> clazz = target.getClass(); clazz != null; clazz = searchSuper ? clazz.getSuperclass() : null) {
            try {
                Field field = clazz.getDeclaredField(name);
                field.setAccessible(true);
                field.set(target, value);
                return;
            } catch (Exception e) {
            }
        }
    }
}
