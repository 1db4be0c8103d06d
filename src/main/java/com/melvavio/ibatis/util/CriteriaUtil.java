/*
 * Turns page filters and paging into column-level conditions for the extend templates. Each field
 * name is looked up, lowercased, in a property-to-column map such as the one built by
 * ExtendClient.getStatementMap. Any unmapped field or unknown comparison throws, so a bad request
 * fails as a whole rather than losing a condition without notice.
 */
package com.melvavio.ibatis.util;

import com.melvavio.ibatis.util.vo.Filter;
import com.melvavio.ibatis.util.vo.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 把页面传入的 Filter 与 Page 换成 extend 模板语句使用的列名条件。列名只取自语句的结果映射，
 * 比较符只取自固定列表，值一律作为绑定参数。
 */
public class CriteriaUtil {

	/**
	 * Only these four comparisons are accepted. Codes such as "ge" or "le" are not mapped and
	 * throw.
	 */
	private static final Map<String, String> OPERATORS = new HashMap<String, String>();

	static {
		OPERATORS.put("eq", "=");
		OPERATORS.put("ne", "<>");
		OPERATORS.put("lt", "<");
		OPERATORS.put("gt", ">");
	}

	/**
	 * For example field "paramId", type "string", no comparison and value "01" gives
	 * param_id like '%01%'; comparison "eq" gives param_id = '01'.
	 */
	public static List<Filter> genCriteriabyFilter(List<Filter> filters, Map<String, String> beanColumnMappings) {
		List<Filter> criteria = new ArrayList<Filter>();
		// A null filter list gives an empty list, meaning no conditions.
		if (filters == null) {
			return criteria;
		}
		for (Filter filter : filters) {
			String column = getColumn(filter.getField(), beanColumnMappings);
			// A filter whose data is null throws NullPointerException here.
			String comparison = filter.getData().getComparison();
			String value = filter.getData().getValue();
			String operator;
			// Only type "string" with no comparison becomes a contains match. Any other type with
			// no comparison uses "=": type "numeric" and value "5" give column = 5.
			if (StringUtils.isBlank(comparison) && "string".equals(filter.getType())) {
				operator = "like";
				value = "%" + value + "%";
			} else {
				// With comparison "lt" and value "100", the operator is "<", and the value is
				// passed on as given.
				operator = OPERATORS.get(StringUtils.isBlank(comparison) ? "eq" : comparison);
				if (operator == null) {
					throw new IllegalArgumentException("unknown comparison: " + comparison);
				}
			}
			criteria.add(new Filter(column, filter.getType(), value, operator));
		}
		return criteria;
	}

	/**
	 * A null page or limit "excel" gives no paging; a sort field becomes its column, and dir is
	 * "asc" unless "desc" is asked for.
	 */
	public static Page genPagebyPage(Page page, Map<String, String> beanColumnMappings) {
		// Always returns a new Page, so the caller's page is never changed.
		Page pager = new Page();
		if (page == null) {
			return pager;
		}
		// With limit "20" and a blank start, start becomes "0". With limit "excel" or a blank
		// limit, neither is set, so every row is returned.
		if (StringUtils.isNotBlank(page.getLimit()) && !"excel".equals(page.getLimit())) {
			pager.setLimit(page.getLimit());
			pager.setStart(StringUtils.isBlank(page.getStart()) ? "0" : page.getStart());
		}
		if (StringUtils.isNotBlank(page.getSort())) {
			pager.setSort(getColumn(page.getSort(), beanColumnMappings));
			// The direction is compared without regard to case: "DESC" gives "desc", and any other
			// value, including null, gives "asc".
			pager.setDir("desc".equalsIgnoreCase(page.getDir()) ? "desc" : "asc");
		}
		return pager;
	}

	private static String getColumn(String field, Map<String, String> beanColumnMappings) {
		// Fields are lowercased because the map keys are lowercased property names, so "ParamId"
		// and "paramid" find the same column. A null field, or one not in the map, throws.
		String column = field == null ? null : beanColumnMappings.get(field.toLowerCase());
		if (column == null) {
			throw new IllegalArgumentException("no column mapped for field: " + field);
		}
		return column;
	}
}
