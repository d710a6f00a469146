package SeldeZa;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.FIELD })
public @interface UseAdapter {

  /** Adapter class to use */
  Class<?> value();

  /** Whether null values are handled safely */
  boolean nullSafe() default true;

}
