// Stands in for the account and app servers the app calls: the calendar (events with their
// repeat rules, settings, birthdays).

package standin.webapi;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Calendar state per account and the answers of /api/calendar/*. Callers hold the server's lock.
 *
 * An event is kept as the app saved it (times "yyyy-MM-dd HH:mm"; type 0 none, 1 daily, 2 weekly,
 * 3 monthly, 4 yearly; interval; repeat_end_time "yyyy-MM-dd" or ""; week_repeat_info "1".."7"
 * Monday..Sunday, comma separated; month_repeat_type 1 = day month_repeat_info of the month,
 * 2 = "week,weekday") and expanded into days when listed. List items carry the day in "remark",
 * which the app sends back to edit or delete one occurrence (scope 1), this and later ones
 * (scope 2) or the whole series (scope 3).
 */
final class Schedules {
    static final int DAYS_PER_PAGE = 10;
    static final int HORIZON_DAYS = 731;
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");
    private static final String[] PALETTE = {"#FFE0E0", "#FFF0D0", "#E0F5E0", "#DDEBFF", "#EEE0FF", "#E0F7F7"};
    private static final String BIRTHDAY_COLOR = "#FFE4EC";

    static final class Event {
        int id;
        String name;
        int timeType;
        LocalDateTime start;
        LocalDateTime end;
        int isRepeat;
        int type;
        int interval;
        LocalDate repeatEnd;
        int iconId;
        String weekRepeatInfo;
        int monthRepeatType;
        String monthRepeatInfo;
        int from = 1;
        final Set<LocalDate> skipped = new HashSet<>();
    }

    static final class State {
        final List<Event> events = new ArrayList<>();
        final List<String[]> birthdays = new ArrayList<>();
        int settingsId;
        int color = 1;
        int sync;
        int birthday;
    }

    private final Map<String, State> states = new HashMap<>();
    private int nextEventId = 1;
    private int nextSettingsId = 1;

    State state(Accounts.Account a) {
        State s = states.get(a.id);
        if (s == null) {
            s = new State();
            s.settingsId = nextSettingsId++;
            states.put(a.id, s);
        }
        return s;
    }

    // ---- answers ----

    Reply save(Accounts.Account a, WebRequest r) {
        State s = state(a);
        Event fresh;
        try {
            fresh = parse(r);
        } catch (IllegalArgumentException e) {
            return Reply.fail(400, e.getMessage());
        }
        String idText = r.param("id");
        if (idText == null || idText.equals("-1")) {
            fresh.id = nextEventId++;
            s.events.add(fresh);
            return Reply.ok(Reply.map("id", fresh.id));
        }
        Event old = find(s, idText);
        if (old == null) {
            return Reply.fail(404, "no such event");
        }
        int scope = intParam(r, "status", 3);
        if (scope == 3 || !repeats(old)) {
            fresh.id = old.id;
            fresh.from = old.from;
            s.events.set(s.events.indexOf(old), fresh);
            return Reply.ok(Reply.map("id", fresh.id));
        }
        LocalDate day = date(r.param("remark"));
        if (day == null || (scope != 1 && scope != 2)) {
            return Reply.fail(400, "remark must be the occurrence day (yyyy-MM-dd) and status 1, 2 or 3");
        }
        cut(s, old, day, scope);
        fresh.id = nextEventId++;
        s.events.add(fresh);
        return Reply.ok(Reply.map("id", fresh.id));
    }

    Reply delete(Accounts.Account a, WebRequest r) {
        State s = state(a);
        Event e = find(s, r.param("id"));
        if (e == null) {
            return Reply.fail(404, "no such event");
        }
        int scope = intParam(r, "type", 3);
        if (scope == 3 || !repeats(e)) {
            s.events.remove(e);
            return Reply.ok(null);
        }
        LocalDate day = date(r.param("remark"));
        if (day == null || (scope != 1 && scope != 2)) {
            return Reply.fail(400, "remark must be the occurrence day (yyyy-MM-dd) and type 1, 2 or 3");
        }
        cut(s, e, day, scope);
        return Reply.ok(null);
    }

    Reply detail(Accounts.Account a, WebRequest r) {
        Event e = find(state(a), r.param("id"));
        if (e == null) {
            return Reply.fail(404, "no such event");
        }
        LocalDateTime start = e.start;
        LocalDateTime end = e.end;
        LocalDate day = date(r.param("date"));
        if (day != null && occursOn(e, day)) {
            long shift = ChronoUnit.DAYS.between(e.start.toLocalDate(), day);
            start = start.plusDays(shift);
            end = end.plusDays(shift);
        }
        return Reply.ok(Reply.map("name", e.name, "time_type", e.timeType, "is_all_day", e.timeType == 3 ? 1 : 0,
                "start_time", start.format(DATE_TIME), "end_time", end.format(DATE_TIME), "is_repeat", e.isRepeat,
                "type", e.type, "interval", e.interval, "repeat_end_time", e.repeatEnd == null ? "" : e.repeatEnd.toString(),
                "icon_id", e.iconId, "week_repeat_info", e.weekRepeatInfo, "month_repeat_type", e.monthRepeatType,
                "month_repeat_info", e.monthRepeatInfo));
    }

    /** type 1: start_date and later days; type 2: days before start_date, nearest first by page. */
    Reply list(Accounts.Account a, WebRequest r) {
        State s = state(a);
        LocalDate from = date(r.param("start_date"));
        int type = intParam(r, "type", 1);
        int page = intParam(r, "page", 1);
        if (from == null || (type != 1 && type != 2) || page < 1) {
            return Reply.fail(400, "start_date (yyyy-MM-dd), type 1|2 and page >= 1 are required");
        }
        int wanted = page * DAYS_PER_PAGE + 1;
        List<LocalDate> days = new ArrayList<>();
        for (int i = 0; i < HORIZON_DAYS && days.size() < wanted; i++) {
            LocalDate d = type == 1 ? from.plusDays(i) : from.minusDays(i + 1);
            for (Event e : s.events) {
                if (occursOn(e, d)) {
                    days.add(d);
                    break;
                }
            }
        }
        boolean more = days.size() > page * DAYS_PER_PAGE;
        List<LocalDate> chunk = new ArrayList<>(days.subList(Math.min(days.size(), (page - 1) * DAYS_PER_PAGE),
                Math.min(days.size(), page * DAYS_PER_PAGE)));
        Collections.sort(chunk);
        List<Object> out = new ArrayList<>();
        for (LocalDate d : chunk) {
            List<Event> onDay = new ArrayList<>();
            for (Event e : s.events) {
                if (occursOn(e, d)) {
                    onDay.add(e);
                }
            }
            onDay.sort((x, y) -> x.start.toLocalTime().compareTo(y.start.toLocalTime()));
            List<Object> items = new ArrayList<>();
            for (Event e : onDay) {
                String color = s.color == 1 ? (e.from == 2 ? BIRTHDAY_COLOR : PALETTE[Math.floorMod(e.iconId, PALETTE.length)]) : "";
                items.add(Reply.map("id", e.id, "name", e.name, "color", color, "start_time", e.start.format(TIME),
                        "end_time", e.end.format(TIME), "time_type", e.timeType, "is_repeat", e.isRepeat,
                        "icon", e.iconId, "from", e.from, "remark", d.toString()));
            }
            out.add(Reply.map("date", d.toString(), "list", items, "more", more));
        }
        return Reply.ok(Reply.map("list", out));
    }

    Reply getSetting(Accounts.Account a) {
        return Reply.ok(setting(state(a)));
    }

    /** Multipart id, color, sync; id is the one getSetting gave (0 before the app has it). */
    Reply saveSetting(Accounts.Account a, WebRequest r) {
        State s = state(a);
        int id = intParam(r, "id", -1);
        int color = intParam(r, "color", -1);
        int sync = intParam(r, "sync", -1);
        if (id != 0 && id != s.settingsId) {
            return Reply.fail(400, "unknown setting id " + r.param("id"));
        }
        if ((color != 0 && color != 1) || (sync != 0 && sync != 1)) {
            return Reply.fail(400, "color and sync must be 0 or 1");
        }
        s.color = color;
        s.sync = sync;
        return Reply.ok(setting(s));
    }

    /** Turns the birthdays a test gave this account into yearly all-day events (from = 2). */
    Reply syncBirthday(Accounts.Account a) {
        State s = state(a);
        s.events.removeIf(e -> e.from == 2);
        for (String[] b : s.birthdays) {
            Event e = new Event();
            e.id = nextEventId++;
            e.name = b[0];
            e.timeType = 3;
            e.start = LocalDate.parse(b[1]).atStartOfDay();
            e.end = e.start.withHour(23).withMinute(59);
            e.isRepeat = 1;
            e.type = 4;
            e.interval = 1;
            e.iconId = 35;
            e.weekRepeatInfo = "";
            e.monthRepeatType = 1;
            e.monthRepeatInfo = "";
            e.from = 2;
            s.events.add(e);
        }
        s.birthday = 1;
        return Reply.ok(Reply.map("count", s.birthdays.size()));
    }

    // ---- rules ----

    static boolean repeats(Event e) {
        return e.isRepeat == 1 && e.type != 0;
    }

    static boolean occursOn(Event e, LocalDate d) {
        LocalDate s = e.start.toLocalDate();
        if (d.isBefore(s) || e.skipped.contains(d) || (e.repeatEnd != null && d.isAfter(e.repeatEnd))) {
            return false;
        }
        if (!repeats(e)) {
            return d.equals(s);
        }
        int n = Math.max(1, e.interval);
        switch (e.type) {
            case 1:
                return ChronoUnit.DAYS.between(s, d) % n == 0;
            case 2: {
                LocalDate weekOfStart = s.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
                LocalDate weekOfDay = d.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
                if (ChronoUnit.WEEKS.between(weekOfStart, weekOfDay) % n != 0) {
                    return false;
                }
                String info = e.weekRepeatInfo == null || e.weekRepeatInfo.isEmpty()
                        ? String.valueOf(s.getDayOfWeek().getValue()) : e.weekRepeatInfo;
                for (String day : info.split(",")) {
                    if (day.trim().equals(String.valueOf(d.getDayOfWeek().getValue()))) {
                        return true;
                    }
                }
                return false;
            }
            case 3: {
                long months = (d.getYear() * 12L + d.getMonthValue()) - (s.getYear() * 12L + s.getMonthValue());
                if (months % n != 0) {
                    return false;
                }
                String info = e.monthRepeatInfo == null ? "" : e.monthRepeatInfo.trim();
                if (e.monthRepeatType == 2) {
                    String[] parts = info.split(",");
                    int week = parts.length == 2 ? Integer.parseInt(parts[0].trim()) : (s.getDayOfMonth() - 1) / 7 + 1;
                    int weekday = parts.length == 2 ? Integer.parseInt(parts[1].trim()) : s.getDayOfWeek().getValue();
                    return d.getDayOfWeek().getValue() == weekday && (d.getDayOfMonth() - 1) / 7 + 1 == week;
                }
                int day = info.isEmpty() ? s.getDayOfMonth() : Integer.parseInt(info);
                return d.getDayOfMonth() == day;
            }
            case 4:
                return (d.getYear() - s.getYear()) % n == 0 && d.getMonth() == s.getMonth()
                        && d.getDayOfMonth() == s.getDayOfMonth();
            default:
                return false;
        }
    }

    // scope 1 drops one day, scope 2 that day and later ones.
    private static void cut(State s, Event e, LocalDate day, int scope) {
        if (scope == 1) {
            e.skipped.add(day);
        } else if (!day.isAfter(e.start.toLocalDate())) {
            s.events.remove(e);
        } else {
            LocalDate last = day.minusDays(1);
            e.repeatEnd = e.repeatEnd == null || e.repeatEnd.isAfter(last) ? last : e.repeatEnd;
        }
    }

    private static Event parse(WebRequest r) {
        Event e = new Event();
        e.name = r.param("name");
        if (e.name == null || e.name.trim().isEmpty()) {
            throw new IllegalArgumentException("name is required");
        }
        e.timeType = intParam(r, "time_type", -1);
        if (e.timeType < 1 || e.timeType > 3) {
            throw new IllegalArgumentException("time_type must be 1, 2 or 3");
        }
        e.start = dateTime(r.param("start_time"), "start_time");
        e.end = r.param("end_time") == null || r.param("end_time").isEmpty() ? e.start : dateTime(r.param("end_time"), "end_time");
        if (e.end.isBefore(e.start)) {
            throw new IllegalArgumentException("end_time is before start_time");
        }
        e.isRepeat = intParam(r, "is_repeat", 0);
        e.type = intParam(r, "type", 0);
        if (e.type < 0 || e.type > 4) {
            throw new IllegalArgumentException("type must be 0..4");
        }
        e.interval = intParam(r, "interval", 1);
        if (e.interval < 1) {
            throw new IllegalArgumentException("interval must be at least 1");
        }
        String repeatEnd = r.param("repeat_end_time");
        if (repeatEnd != null && !repeatEnd.isEmpty()) {
            e.repeatEnd = date(repeatEnd);
            if (e.repeatEnd == null) {
                throw new IllegalArgumentException("repeat_end_time must be yyyy-MM-dd or empty");
            }
        }
        e.iconId = intParam(r, "icon_id", 35);
        e.weekRepeatInfo = r.param("week_repeat_info") == null ? "" : r.param("week_repeat_info");
        if (!e.weekRepeatInfo.matches("([1-7](,[1-7])*)?")) {
            throw new IllegalArgumentException("week_repeat_info must list weekdays 1..7");
        }
        e.monthRepeatType = intParam(r, "month_repeat_type", 1);
        e.monthRepeatInfo = r.param("month_repeat_info") == null ? "" : r.param("month_repeat_info");
        String pattern = e.monthRepeatType == 2 ? "([1-5],[1-7])?" : "([1-9]|[12][0-9]|3[01])?";
        if (!e.monthRepeatInfo.matches(pattern)) {
            throw new IllegalArgumentException("month_repeat_info does not fit month_repeat_type " + e.monthRepeatType);
        }
        return e;
    }

    private static Map<String, Object> setting(State s) {
        return Reply.map("id", s.settingsId, "color", s.color, "sync", s.sync, "birthday", s.birthday);
    }

    private static Event find(State s, String id) {
        for (Event e : s.events) {
            if (String.valueOf(e.id).equals(id)) {
                return e;
            }
        }
        return null;
    }

    private static int intParam(WebRequest r, String name, int fallback) {
        String v = r.param(name);
        if (v == null || v.isEmpty()) {
            return fallback;
        }
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(name + " must be a number");
        }
    }

    static LocalDate date(String text) {
        try {
            return text == null ? null : LocalDate.parse(text.trim());
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static LocalDateTime dateTime(String text, String name) {
        try {
            return LocalDateTime.parse(text == null ? "" : text.trim(), DATE_TIME);
        } catch (DateTimeParseException e) {
            throw new IllegalArgumentException(name + " must be yyyy-MM-dd HH:mm");
        }
    }
}
