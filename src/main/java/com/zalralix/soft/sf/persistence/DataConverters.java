/*
 * Room type converters that store field types SQLite lacks as text or numbers and read them back:
 * BigDecimal as its decimal string, Date as epoch milliseconds, the transaction type by its enum
 * constant name, and string lists and string-to-BigDecimal maps as JSON. The JSON converters share
 * one static Jackson mapper, and they log and return null on any throwable instead of passing it
 * on.
 */
package com.zalralix.soft.sf.persistence;

import androidx.room.TypeConverter;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zalralix.soft.sf.persistence.entities.TransactionEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lombok.NoArgsConstructor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@NoArgsConstructor
public class DataConverters {

	private static final Logger log = LoggerFactory.getLogger(DataConverters.class);

	/**
	 * Static, so every DataConverters instance, such as the one each DAO creates, shares the same
	 * mapper.
	 */
	private static ObjectMapper mapper = new ObjectMapper();

	@TypeConverter
	public String fromBigDecimal(BigDecimal source) {
		// toString keeps the scale, so 1.50 is stored as "1.50" and read back with the same scale.
		return source.toString();
	}

	@TypeConverter
	public BigDecimal toBigDecimal(String source) {
		return new BigDecimal(source);
	}

	@TypeConverter
	public String fromMapBigDecimal(Map<String, BigDecimal> src) {
		try {
			return mapper.writeValueAsString(src);
		} catch (Throwable e) {
			log.error("@dataConverters", e);
			return null;
		}
	}

	@TypeConverter
	public Map<String, BigDecimal> toMapBigDecimal(String source) {
		try {
			return mapper.readValue(source, new TypeReference<Map<String, BigDecimal>>() {
			});
		} catch (Throwable e) {
			log.error("@dataConverters", e);
			return null;
		}
	}

	@TypeConverter
	public String fromType(TransactionEntity.Type type) {
		return type.name();
	}

	@TypeConverter
	public TransactionEntity.Type toType(String name) {
		return TransactionEntity.Type.valueOf(name);
	}

	@TypeConverter
	public Long fromDate(Date date) {
		// A null date maps to a NULL column and back; any other date is kept at millisecond
		// precision.
		return date == null ? null : date.getTime();
	}

	@TypeConverter
	public Date toDate(Long value) {
		return value == null ? null : new Date(value);
	}

	@TypeConverter
	public String fromStrings(List<String> src) {
		try {
			return mapper.writeValueAsString(src);
		} catch (Throwable e) {
			log.error("@dataConverters", e);
			return null;
		}
	}

	@TypeConverter
	public List<String> toStrings(String source) {
		try {
			return mapper.readValue(source, new TypeReference<List<String>>() {
			});
		} catch (Throwable e) {
			log.error("@dataConverters", e);
			return null;
		}
	}

}
