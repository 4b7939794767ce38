package com.google.firebase.firestore;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/** Stand-in for Firestore's QueryDocumentSnapshot (see FirebaseFirestore): one document, mapped by Jackson. */
public class QueryDocumentSnapshot {

    private final ObjectMapper mapper;
    private final JsonNode data;

    QueryDocumentSnapshot(ObjectMapper mapper, JsonNode data) {
        this.mapper = mapper;
        this.data = data;
    }

    public <T> T toObject(Class<T> valueType) {
        try {
            // Maps with Jackson, so Firestore's @PropertyName and @DocumentId annotations are
            // ignored.
            return mapper.treeToValue(data, valueType);
        } catch (JsonProcessingException e) {
            throw new RuntimeException("Could not map the document to " + valueType.getName(), e);
        }
    }
}
