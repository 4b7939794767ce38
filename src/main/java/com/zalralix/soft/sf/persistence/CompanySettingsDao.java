package com.zalralix.soft.sf.persistence;

import com.zalralix.soft.sf.persistence.entities.CompanySettings;

import io.reactivex.Maybe;

/**
 * Looks up settings by company id and whether the server may be asked. Maybe allows for no match.
 */
public interface CompanySettingsDao {
	Maybe<CompanySettings> findById(String companyId,boolean remote);
}
