package punten;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * A GridBagConstraints that is given all its values at once.
 */
public class GridBagConstraints2 extends GridBagConstraints {

    public GridBagConstraints2(int gridx, int gridy, int gridwidth, int gridheight,
            double weightx, double weighty, int anchor, int fill, Insets insets,
            int ipadx, int ipady) {
        super(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill, insets,
            ipadx, ipady);
    }
}
