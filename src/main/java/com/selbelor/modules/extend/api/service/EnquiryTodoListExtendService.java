/*
 * Declares a count of sale enquiry heads for an account and a list of account names.
 */
package com.selbelor.modules.extend.api.service;

import java.util.List;

public interface EnquiryTodoListExtendService {

    Integer countSaleEnquiryHeadList(String elsAccount, List<String> accountNames);
}
