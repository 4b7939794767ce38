/*
 * Checks that each DataConverters pair turns a value into its column text and back: a price map, a
 * lone BigDecimal, a transaction type and a date, and that null or unparseable column text reads
 * back as null.
 */
package com.zalralix.soft.sf.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zalralix.soft.sf.persistence.entities.TransactionEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import org.junit.Test;

public class DataConvertersTest {

    private final DataConverters converters = new DataConverters();

    @Test
    public void pricesTypesAndDatesSurviveTheirColumns() {
        Map<String, BigDecimal> prices = converters.toMapBigDecimal(
                converters.fromMapBigDecimal(Map.of("1", new BigDecimal("10.50"), "3", new BigDecimal("1E+3"))));
        assertEquals(new BigDecimal("10.50"), prices.get("1"));
        // BigDecimal.equals also compares scale, so "10.50" must keep two decimals, while
        // compareTo only asks the map to keep the value 1000; the lone BigDecimal below must keep
        // the exact form 1E+3.
        assertEquals(0, new BigDecimal("1000").compareTo(prices.get("3")));
        assertEquals(new BigDecimal("1E+3"), converters.toBigDecimal(converters.fromBigDecimal(new BigDecimal("1E+3"))));
        assertEquals(TransactionEntity.Type.BUDGET, converters.toType(converters.fromType(TransactionEntity.Type.BUDGET)));
        assertEquals(new Date(1234L), converters.toDate(converters.fromDate(new Date(1234L))));
        assertNull(converters.fromDate(null));
    }

    @Test
    public void unreadableJsonColumnsGiveNull() {
        assertNull(converters.toMapBigDecimal("not json"));
        assertNull(converters.toStrings(null));
    }
}
