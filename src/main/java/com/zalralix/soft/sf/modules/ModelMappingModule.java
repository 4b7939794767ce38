/*
 * Dagger module that configures a ModelMapper and exposes it, both directly and wrapped in the
 * app's ObjectMapper interface, as singleton bindings.
 */
package com.zalralix.soft.sf.modules;

import com.zalralix.soft.sf.util.ObjectMapper;

import dagger.Provides;

import javax.inject.Singleton;

import org.modelmapper.ModelMapper;
import org.modelmapper.config.Configuration;

@dagger.Module
public class ModelMappingModule {

    @Provides
    @Singleton
    public ModelMapper modelMapper() {
        ModelMapper modelMapper = new ModelMapper();
        // Null source properties are skipped, so they leave the destination's existing values in
        // place. Fields are matched directly, including private ones, so mapped classes need no
        // getters or setters.
        modelMapper.getConfiguration()
                .setSkipNullEnabled(true)
                .setFieldMatchingEnabled(true)
                .setFieldAccessLevel(Configuration.AccessLevel.PRIVATE);
        return modelMapper;

    }

    @Provides
    @Singleton
    public ObjectMapper objectMapper() {
        // Calls the method directly instead of injecting it, so the wrapper holds its own
        // ModelMapper with the same settings, separate from the instance bound above.
        ModelMapper modelMapper = modelMapper();
        return new ObjectMapper() {
            @Override
            public <S, D> D map(S source, Class<D> destinationType) {
                return modelMapper.map(source, destinationType);
            }

            @Override
            public <S, D> D map(S source, D destination) {
                // Fills the caller's object in place and then returns that same reference.
                modelMapper.map(source, destination);
                return destination;
            }
        };
    }
}
