package com.zalralix.soft.sf.persistence;

class DefaultDaoAssertions {

    // Assertion state flag for DefaultDao
    static final boolean assertionsOff = false;

}
