/*
 * Abstract activity base whose onCreate only defers to ActivityBase.
 */
package unnamed;

import android.os.Bundle;

public abstract class BaseActivity extends ActivityBase {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}
