/*
 * Contract for mapping a source into a new instance of a class or an existing one.
 */
package com.zalralix.soft.sf.util;

public interface ObjectMapper {


    <S, D> D map(S src, Class<D> tClass);

    <S, D> D map(S src,D tdInstance);
}
