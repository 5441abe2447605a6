package com.selbelor.modules.companystore.job;

import org.springframework.stereotype.Component;

/**
 * @Description: product management job of the company goods page; the goods page holds it but
 * calls none of its members, and no part says what it runs
 */
@Component
public class ProductManageJob {
}
