package af.eer.mahdi.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Before
	public void setUp() throws Exception {
		Device.reset();
	}

	@Test
	public void startsToTheCatalogue() throws Exception {
		loadfile catalogue = Device.start();
		Device.waitFor(() -> loadfile.mostCurrent._modules.getSize() == 4);
		System.out.println(Device.texts(catalogue.getWindow().getDecorView()));
	}
}
