package com.selbelor.modules.companystore.job;

import org.springframework.stereotype.Component;

/**
 * @Description: product management job of the company goods page; it has no members
 */
@Component
public class ProductManageJob {
}
