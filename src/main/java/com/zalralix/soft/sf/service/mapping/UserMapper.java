/*
 * Holds only the shared INSTANCE; no conversion methods are declared.
 */
package com.zalralix.soft.sf.service.mapping;

import org.mapstruct.factory.Mappers;

public interface UserMapper {

    UserMapper INSTANCE = Mappers.getMapper(UserMapper.class);
}
