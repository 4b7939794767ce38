/*
 * Unchecked exception that carries a structured error: code, message, description, severity, type
 * and an ErrorCategory. It is assembled through the fluent Builder, for example
 * build().code(c).category(ErrorCategory.NOT_FOUND).done(). It can also be turned into failed
 * RxJava sources, so reactive pipelines can return it.
 */
package com.zalralix.soft.sf.errors;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@ToString
@NoArgsConstructor
@AllArgsConstructor
@Data
public class OsmException extends RuntimeException {

    @NonNull
    private String code;

    private String message;
    private String description;
    private String severity;
    private String type;

    @NonNull
    private ErrorCategory category;

    public static Builder build() {
        return new Builder();
    }

    @Accessors(fluent = true, chain = true)
    @Setter
    @ToString
    public static class Builder {

        private String code;
        private String message;
        private String description;
        private String severity;
        private String type;
        private ErrorCategory category;

        /**
         * The package-private constructor means code outside this package gets a Builder only
         * through build().
         */
        Builder() {}

        /**
         * Passes every field to the all-args constructor, so done() throws if code or category was
         * never set.
         */
        public OsmException done() {
            return new OsmException(this.code, this.message, this.description, this.severity, this.type, this.category);
        }
    }

    public <T> Maybe<T> asMaybe() {
        return Maybe.error(this);
    }


    public <T> Single<T> asSingle() {
        return Single.error(this);
    }


    public <T> Observable<T> asObservable() {
        return Observable.error(this);
    }


    public <T> Completable asCompletable() {
        return Completable.error(this);
    }
}
