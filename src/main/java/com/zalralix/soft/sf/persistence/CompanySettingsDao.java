package com.zalralix.soft.sf.persistence;

import com.zalralix.soft.sf.persistence.entities.CompanySettings;

import io.reactivex.Maybe;

/**
 * Looks up settings by app version and the default flag. Maybe allows for no match.
 */
public interface CompanySettingsDao {
	Maybe<CompanySettings> findById(String appVersion,boolean isDefault);
}
