/*
 * Lets the user pick a text file of state-to-value lines and an output directory through Swing
 * dialogs, then writes the bundled usa.svg resource into that directory as usa.svg. Input lines
 * are parsed into a sorted map from state key to value. While copying the template, each line with
 * an id= attribute whose quoted text matches a key is kept, and the following line has its
 * placeholder replaced by the mapped value. Any exception is printed and shown in a dialog.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.TreeMap;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class UsaCor
	{
	public static void main(String[] args)
		{
		try
			{
			
			JOptionPane.showMessageDialog(null, "Select Input file");
			JFileChooser fc=new JFileChooser();
			fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
			if(fc.showOpenDialog(null)!=JFileChooser.APPROVE_OPTION)
				{
				JOptionPane.showMessageDialog(null, "you must select an input file");
				return;
				}
			File fileIn=fc.getSelectedFile();
			JOptionPane.showMessageDialog(null, "Select output directory");
			// The same chooser is reused, so the mode must switch before a directory can be
			// picked.
			fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			if(fc.showOpenDialog(null)!=JFileChooser.APPROVE_OPTION)
				{
				JOptionPane.showMessageDialog(null, "you must select an output directory");
				return;
				}
			File fileOut=fc.getSelectedFile();
			TreeMap<String,String> hash=new TreeMap<String, String>();
			BufferedReader in=new BufferedReader(new FileReader(fileIn));
			while(in.ready())
				{
				// each line is "state:value"; the value's first and last characters are dropped
				String line=in.readLine();
				String tokens[]=line.split(":");
				// The substring below needs at least two characters, so "TX:'blue'" yields TX to
				// blue while "TX:" is skipped. Text after a second colon is ignored.
				if(tokens.length<2||tokens[1].length()<2)
					continue;
				hash.put(tokens[0], tokens[1].substring(1,tokens[1].length()-1));
				}
			in.close();
			PrintWriter out=new PrintWriter(fileOut.getPath()+File.separator+"usa.svg");
			in=new BufferedReader(new InputStreamReader(UsaCor.class.getResourceAsStream("usa.svg")));
			while(in.ready())
				{
				String line=in.readLine();
				if(line.contains("id="))
					{
					// The key spans the first to the last double quote, so a line with other
					// quoted attributes gives a longer key that matches nothing.
					String state=line.substring(line.indexOf("\"")+1,line.lastIndexOf("\""));
					String color=hash.get(state);
					if(color!=null)
						{
						// the line after a known state id holds the colour placeholder
						out.println(line);
						line=in.readLine();
						line=line.replace("estateColor",color);
						}
					}
				out.println(line);
				}
			in.close();
			out.close();
			}
		catch (Exception e)
			{
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, e.toString());
			}
		}
	}
