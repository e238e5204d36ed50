/*
 * Checks MainActivity's own method and event channels by scripting a DartSide and comparing
 * everything it printed. A payment call prints an event only once Dart has listened on the event
 * channel, and that event line comes before the method's true reply. Methods a channel does not
 * handle print a not-implemented line.
 */
package com.calvotra.mainapp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final List<String> out = new ArrayList<>();

    /**
     * Each call starts a new DartSide but appends to the same out without clearing, so
     * expectations list all printed lines of the test.
     */
    private List<String> run(String... lines) throws Exception {
        DartSide dart = DartSide.start(out::add);
        for (String line : lines) {
            dart.run(line);
        }
        return out;
    }

    @Test
    public void payC2BAnswersTrueAndTheUnpaidOutcomeArrivesAsAnEvent() throws Exception {
        // Listen first, then payC2B: the event with status and message is printed before the
        // reply.
        run("listen binance_pay/events",
                "call binance_pay/methods payC2B {\"merchantId\":\"m\",\"prepayId\":\"p\",\"timestamp\":1765876800000,"
                        + "\"nonceStr\":\"n\",\"certSn\":\"c\",\"sign\":\"s\"}");
        assertEquals(List.of("reply binance_pay/events listen: null",
                "event binance_pay/events: {status=cancel, message=Payment cancelled}",
                "reply binance_pay/methods payC2B: true"), out);
    }

    @Test
    public void payC2CEventCarriesOnlyTheStatusAndNoEventReachesDartBeforeItListens() throws Exception {
        // The first payC2C comes before any listen, so it prints only its reply; the second, after
        // listen, also prints an event carrying only the status.
        run("call binance_pay/methods payC2C {\"orderId\":\"o\",\"type\":\"C2C\"}",
                "listen binance_pay/events",
                "call binance_pay/methods payC2C {\"orderId\":\"o\",\"type\":\"C2C\"}");
        assertEquals(List.of("reply binance_pay/methods payC2C: true",
                "reply binance_pay/events listen: null",
                "event binance_pay/events: {status=cancel}",
                "reply binance_pay/methods payC2C: true"), out);
    }

    @Test
    public void unknownPayMethodIsNotImplemented() throws Exception {
        // A method the pay channel does not know prints a not-implemented line rather than an
        // error.
        assertEquals(List.of("not implemented binance_pay/methods refund"), run("call binance_pay/methods refund"));
    }

    @Test
    public void nativeChannelAnswersNotImplemented() throws Exception {
        assertEquals(List.of("not implemented com.calvotra.mainapp.native_channel getVersion"),
                run("call com.calvotra.mainapp.native_channel getVersion {}"));
    }
}
