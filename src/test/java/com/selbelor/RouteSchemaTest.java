package com.selbelor;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.classic.spi.IThrowableProxy;
import ch.qos.logback.core.AppenderBase;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.type.StringTypeHandler;
import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.web.client.RestTemplateBuilder;
import org.springframework.core.DefaultParameterNameDiscoverer;
import org.springframework.core.MethodParameter;
import org.springframework.dao.DataAccessException;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ValueConstants;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.mvc.method.RequestMappingInfo;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;
import org.springframework.web.util.UriComponentsBuilder;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The schema holds what the program's statements read: every GET route, called as the pages call it with
 * placeholder path variables and required parameters, answers without an SQL error of a column or a
 * table that the schema lacks (neither in its answer nor in what it logs), and every statement of the
 * mapper XML files finds its columns and tables.
 */
class RouteSchemaTest extends SrmTestSupport {

    /**
     * Only a missing column or a missing table counts. Other SQL errors, which placeholder values
     * can well cause, do not fail a route.
     */
    private static final Pattern SQL_ERROR = Pattern.compile("Unknown column '[^']*' in '[^']*'|Table '[^']*' doesn't exist");

    /**
     * Routes whose statements are covered, with stored rows, by SchemaColumnsTest; the last three read the
     * same report tables and columns as the report routes there.
     */
    private static final Set<String> COVERED = Set.of(
            "/knowledge/purchaseKnowledgeBase/counts", "/knowledge/saleKnowledgeBase/counts",
            "/tender/sale/supplierTenderProjectMasterInfo/counts",
            "/material/materialCategorySupplierHead/queryCompanyList",
            "/material/materialCategorySupplierHead/queryCategorySupplierList",
            "/jmreport/getReportByUser", "/jmreport/share/verification", "/jmreport/share/queryJurisdiction",
            "/jmreport/map/mapList", "/jmreport/dict/list", "/jmreport/dictItem/list",
            "/jmreport/dict/deleteList", "/jmreport/excelQuery", "/jmreport/excelQueryByTemplate");

    /**
     * Statements of those routes (the supplier's tender projects read their status there).
     */
    private static final Set<String> COVERED_STATEMENTS = Set.of(
            "com.selbelor.modules.tender.supplier.mapper.TenderProjectSupplierMapper.querySaleTabsCount",
            "com.selbelor.modules.tender.supplier.mapper.TenderProjectSupplierMapper.pageWrapper");

    /**
     * Routes that never answer: the socket client sample sends to the socket server in an endless loop.
     */
    private static final Set<String> ENDLESS = Set.of("/scoketio/sendClientMessage");

    @Autowired
    private SqlSessionFactory sqlSessionFactory;

    @Autowired
    @Qualifier("requestMappingHandlerMapping")
    private RequestMappingHandlerMapping mapping;

    @Test
    void everyGetRouteFindsTheColumnsAndTablesItReads() {
        // Sorted by path, so routes are called in a fixed order. A path mapped twice keeps the
        // handler put last.
        Map<String, HandlerMethod> routes = new TreeMap<>();
        for (Map.Entry<RequestMappingInfo, HandlerMethod> entry : mapping.getHandlerMethods().entrySet()) {
            Set<RequestMethod> methods = entry.getKey().getMethodsCondition().getMethods();
            // A mapping without a method condition answers GET as well.
            if (methods.isEmpty() || methods.contains(RequestMethod.GET)) {
                // A mapping with several patterns gives one route per pattern, all with the same
                // handler.
                entry.getKey().getPatternValues().forEach(path -> routes.put(path, entry.getValue()));
            }
        }
        List<String> logged = new ArrayList<>();
        // Catches SQL errors that a route only logs and keeps out of its answer.
        AppenderBase<ILoggingEvent> appender = new AppenderBase<>() {
            @Override
            protected void append(ILoggingEvent event) {
                StringBuilder text = new StringBuilder(event.getFormattedMessage());
                // Each cause's message is searched too, since a wrapped exception may hold the
                // column error only in a cause.
                for (IThrowableProxy cause = event.getThrowableProxy(); cause != null; cause = cause.getCause()) {
                    text.append(' ').append(cause.getMessage());
                }
                Matcher found = SQL_ERROR.matcher(text);
                if (found.find()) {
                    // Events come from the server's request threads as well as this one, so every
                    // use of the list locks it.
                    synchronized (logged) {
                        logged.add(found.group());
                    }
                }
            }
        };
        Logger root = (Logger) LoggerFactory.getLogger(org.slf4j.Logger.ROOT_LOGGER_NAME);
        appender.start();
        // Attached to the root logger, so events of every logger reach it. It is detached in the
        // finally block so it does not outlive this test.
        root.addAppender(appender);
        // a route that keeps its answer open (a server-sent event stream) is given up after a while
        HttpComponentsClientHttpRequestFactory requests = new HttpComponentsClientHttpRequestFactory();
        // 15000 ms. Past that, the call fails with a timeout and the route counts only for what it
        // has logged.
        requests.setReadTimeout(15000);
        // A separate client, so the read timeout applies to these calls alone; it shares the root
        // address of rest.
        TestRestTemplate client = new TestRestTemplate(new RestTemplateBuilder().rootUri(rest.getRootUri()));
        client.getRestTemplate().setRequestFactory(requests);
        List<String> failed = new ArrayList<>();
        try {
            for (Map.Entry<String, HandlerMethod> route : routes.entrySet()) {
                if (COVERED.contains(route.getKey()) || ENDLESS.contains(route.getKey())) {
                    continue;
                }
                UriComponentsBuilder url = UriComponentsBuilder.fromPath(route.getKey()
                        .replaceAll("\\{[^}]*}", "1").replace("/**", "/1").replace("*", "1"))
                        .queryParam("pageNo", 1).queryParam("pageSize", 5);
                for (MethodParameter parameter : route.getValue().getMethodParameters()) {
                    // Must be set before getParameterName, which otherwise has no way to find the
                    // name.
                    parameter.initParameterNameDiscovery(new DefaultParameterNameDiscoverer());
                    RequestParam param = parameter.getParameterAnnotation(RequestParam.class);
                    // Only a required parameter without a default gets a value. A Map parameter
                    // takes all query parameters, so it needs no name of its own.
                    if (param != null && param.required() && ValueConstants.DEFAULT_NONE.equals(param.defaultValue())
                            && !Map.class.isAssignableFrom(parameter.getParameterType())) {
                        String name = param.name().isEmpty() ? parameter.getParameterName() : param.name();
                        // Booleans get "true"; anything else gets "1", which converts to a number
                        // as well as to text.
                        url.queryParam(name, Boolean.class.equals(parameter.getParameterType())
                                || boolean.class.equals(parameter.getParameterType()) ? "true" : "1");
                    }
                }
                HttpHeaders headers = new HttpHeaders();
                headers.set("X-Access-Token", token());
                // Emptied before each call, so an error is charged to the route whose call logged
                // it.
                synchronized (logged) {
                    logged.clear();
                }
                String body;
                try {
                    body = String.valueOf(client.exchange(url.build().toUriString(), HttpMethod.GET,
                            new HttpEntity<>(headers), String.class).getBody());
                } catch (RuntimeException e) {
                    body = String.valueOf(e.getMessage());
                }
                Matcher found = SQL_ERROR.matcher(body);
                synchronized (logged) {
                    if (found.find() || !logged.isEmpty()) {
                        // find(0) searches again from the start, because the first find() has
                        // moved the matcher. An error in the answer is reported before a logged
                        // one.
                        failed.add(route.getKey() + " -> " + (found.find(0) ? found.group() : logged.get(0)));
                    }
                }
            }
        } finally {
            root.detachAppender(appender);
        }
        // Guards against passing with no routes found at all.
        assertThat(routes).hasSizeGreaterThan(500);
        assertThat(failed).isEmpty();
    }

    /**
     * A parameter that every name of a statement finds: a query wrapper for "ew"; otherwise itself, which
     * is not blank, holds one element (itself) and prints as "1".
     */
    private static class Given extends HashMap<String, Object> {

        @Override
        public Object get(Object key) {
            // "ew" is the name MyBatis-Plus statements give their query wrapper. Every other name,
            // nested ones too, gets this same object back.
            return "ew".equals(key) ? new QueryWrapper<>() : this;
        }

        @Override
        public int size() {
            // Size 1 and never empty, so tests of emptiness or size let a statement's optional
            // parts in.
            return 1;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public Set<Map.Entry<String, Object>> entrySet() {
            // A loop over this map runs once, with key "1" and the map itself as item.
            return Set.of(Map.entry("1", this));
        }

        @Override
        public String toString() {
            return "1";
        }

        @Override
        public int hashCode() {
            // Fixed hash and identity equality: the map holds itself, so the inherited versions
            // would recurse without end.
            return 1;
        }

        @Override
        public boolean equals(Object other) {
            return other == this;
        }
    }

    /**
     * The statements of the mapper XML files name only columns and tables that the schema creates: each
     * is built once without parameters (its optional parts left out) and once with every parameter
     * given (its optional parts in), and the database explains what it builds.
     */
    @Test
    void everyMapperStatementFindsTheColumnsAndTablesItReads() {
        Configuration configuration = sqlSessionFactory.getConfiguration();
        // the items of a statement's loops are such parameters too, bound as text
        configuration.getTypeHandlerRegistry().register(Given.class, StringTypeHandler.class);
        Map<String, Object> given = new Given();
        Set<String> failed = new TreeSet<>();
        int explained = 0;
        // Configuration also keeps statements under their short names. Only full ids, which
        // contain a dot, are taken, so each statement is checked once.
        for (String id : new TreeSet<>(configuration.getMappedStatementNames())) {
            MappedStatement statement = id.contains(".") ? configuration.getMappedStatement(id, false) : null;
            // Resources of statements read from mapper XML end in ".xml]". Statements from
            // annotations or generated by MyBatis-Plus are left to other tests.
            if (statement == null || statement.getResource() == null || !statement.getResource().endsWith(".xml]")
                    || COVERED_STATEMENTS.contains(id)) {
                continue;
            }
            // An empty map leaves every optional part out; the Given map puts each one in.
            for (Map<String, Object> parameters : List.of(new HashMap<String, Object>(), given)) {
                String sql;
                try {
                    sql = statement.getBoundSql(parameters).getSql();
                } catch (RuntimeException e) {
                    // A statement that cannot be built with one of the two maps is still tried
                    // with the other.
                    continue;
                }
                // The text may hold several statements; each one is explained alone.
                for (String part : sql.split(";")) {
                    try {
                        if (!part.isBlank()) {
                            // EXPLAIN plans the statement without running it, so inserts, updates
                            // and deletes change no rows. NULL stands in for each bound value.
                            jdbcTemplate.execute("EXPLAIN " + part.replace("?", "NULL"));
                            explained++;
                        }
                    } catch (DataAccessException e) {
                        // Only a missing column or table fails; other errors of the built text are
                        // passed over.
                        Matcher found = SQL_ERROR.matcher(String.valueOf(e.getMostSpecificCause().getMessage()));
                        if (found.find()) {
                            failed.add(id + " -> " + found.group());
                        }
                    }
                }
            }
        }
        // Guards against passing when almost nothing was explained.
        assertThat(explained).isGreaterThan(1000);
        assertThat(failed).isEmpty();
    }
}
