package com.zalralix.soft.sf.repositories.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * The tokens issued at login or refresh. It is stored whole in preferences under "session".
 */
@Data
public class SessionResponse implements Serializable {

    @JsonProperty(value = "access_token")
    private String accessToken;
    @JsonProperty(value = "token_type")
    private String tokenType;
    @JsonProperty(value = "refresh_token")
    private String refreshToken;
    @JsonProperty(value = "user_id")
    private String userId;

    /**
     * The Authorization header value: the token type, a space and the access token, e.g.
     * "Bearer abc". Not a bean getter, so it is not serialized.
     */
    public String accessToken() {
        return tokenType + " " + accessToken;
    }
}
