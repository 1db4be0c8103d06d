/*
 * Spring routing data source whose lookup key, read on each connection request, is the context
 * type the current thread set in DynamicContextHolder.
 */
package com.melvavio.common.dynamicdata;

import java.util.logging.Logger;

import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

/**
 * 动态数据源。
 * 
 */
public class DynamicDataSource extends AbstractRoutingDataSource {

    @Override
    protected Object determineCurrentLookupKey() {
        return DynamicContextHolder.getContextType();
    }

    @Override
    public Logger getParentLogger() {
        return null;
    }

}
