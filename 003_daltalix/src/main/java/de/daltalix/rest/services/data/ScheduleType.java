/*
 * Two schedule kinds, ORDERED and TIME, with no further data or behaviour.
 */
package de.daltalix.rest.services.data;

public enum  ScheduleType {
    ORDERED, TIME;
}
