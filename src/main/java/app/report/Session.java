/*
 * Abstract AutoValue-annotated type with no members; CrashlyticsReport holds one, possibly null.
 */
package app.report;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Session {

}
