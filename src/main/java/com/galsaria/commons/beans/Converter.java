/*
 * Declares a type-pair check, converts, alongside convert, which takes a value and a target type.
 */
package com.galsaria.commons.beans;

public interface Converter {

  boolean converts(Class<?> sourceType, Class<?> targetType);

  Object convert(Object sourceVal, Class<?> targetType);

}
