/*
 * Implements UserMapper, which declares no methods, so the class defines nothing.
 */
package com.zalralix.soft.sf.service.mapping;

public class UserMapperImpl implements UserMapper {
}
