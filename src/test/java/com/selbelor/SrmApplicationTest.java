package com.selbelor;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.ResponseEntity;

import static org.assertj.core.api.Assertions.assertThat;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class SrmApplicationTest {

    @Autowired
    private TestRestTemplate rest;

    @Test
    void startsAgainstMariaDbAndRedisAndAnswersOnItsPort() {
        ResponseEntity<String> response = rest.getForEntity("/", String.class);
        // Any status counts, even 401 or 404, so this only proves the context started and the
        // random port answers.
        assertThat(response.getStatusCodeValue()).isGreaterThan(0);
    }
}
