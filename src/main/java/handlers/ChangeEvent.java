package handlers;

/** One change handed to an observable.Subscriber. */
public class ChangeEvent {
}
